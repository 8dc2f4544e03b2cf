/*
 * Builds RefreshGoogleTokenPresenter instances for dependency injection from a view provider, a
 * Token2UseCase provider and a MembersInjector. Each get call constructs a new presenter with
 * fresh provider values and then applies members injection. The static create method returns a
 * factory holding the same three arguments.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.interactor.Token2UseCase;
import pl.velrabex.gomessenger.presentation.view.views.RefreshTokenView;

public final class RefreshGoogleTokenPresenter_Factory
    implements Factory<RefreshGoogleTokenPresenter> {
  private final MembersInjector<RefreshGoogleTokenPresenter> membersInjector;

  private final Provider<RefreshTokenView> refreshTokenViewProvider;

  private final Provider<Token2UseCase> token2UseCaseProvider;

  public RefreshGoogleTokenPresenter_Factory(
      MembersInjector<RefreshGoogleTokenPresenter> membersInjector,
      Provider<RefreshTokenView> refreshTokenViewProvider,
      Provider<Token2UseCase> token2UseCaseProvider) {
    // These checks are assert statements and run only when assertions are enabled. Without them, a
    // null argument is kept and fails later, in get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert refreshTokenViewProvider != null;
    this.refreshTokenViewProvider = refreshTokenViewProvider;
    assert token2UseCaseProvider != null;
    this.token2UseCaseProvider = token2UseCaseProvider;
  }

  @Override
  public RefreshGoogleTokenPresenter get() {
    RefreshGoogleTokenPresenter instance =
        new RefreshGoogleTokenPresenter(refreshTokenViewProvider.get(), token2UseCaseProvider.get());
    // Injection into members follows construction because it needs the finished object. Each call
    // returns a separate presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RefreshGoogleTokenPresenter> create(
      MembersInjector<RefreshGoogleTokenPresenter> membersInjector,
      Provider<RefreshTokenView> refreshTokenViewProvider,
      Provider<Token2UseCase> token2UseCaseProvider) {
    return new RefreshGoogleTokenPresenter_Factory(
        membersInjector, refreshTokenViewProvider, token2UseCaseProvider);
  }
}
