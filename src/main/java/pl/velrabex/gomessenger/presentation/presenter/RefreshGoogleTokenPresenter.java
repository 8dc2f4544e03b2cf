/*
 * Submits a new device token through Token2UseCase. It calls tokenUpdated on the RefreshTokenView
 * when the call succeeds and passes any failure to showError.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.interactor.Token2UseCase;
import pl.velrabex.gomessenger.presentation.view.views.RefreshTokenView;

public class RefreshGoogleTokenPresenter extends Presenter<RefreshTokenView> {

  Token2UseCase token2UseCase;

  @Inject public RefreshGoogleTokenPresenter(RefreshTokenView refreshTokenView,
      Token2UseCase token2UseCase) {
    super(refreshTokenView);
    this.token2UseCase = token2UseCase;
  }

  @Override public void userSessionExpired() {

  }

  /**
   * The emitted value is ignored, so the view only learns that the update finished.
   */
  public void refreshToken(String token) {
    registerSubscription(token2UseCase
        .deviceToken(token)
        .execute()
        .subscribe(user -> presentedView().tokenUpdated(), throwable -> showError(throwable)));
  }
}
