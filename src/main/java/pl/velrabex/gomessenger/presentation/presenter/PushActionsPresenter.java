/*
 * Turns the user's answer to a friend invitation into a use-case call and reports the outcome to a
 * PushActionsView. acceptInvitation and rejectInvitation each set the friend id on their own use
 * case and execute it. Success goes to the matching handle method and failure to showError, and
 * each subscription is passed to registerSubscription.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.interactor.FriendAcceptUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendRejectUseCase;
import pl.velrabex.gomessenger.presentation.view.views.PushActionsView;

public class PushActionsPresenter extends Presenter<PushActionsView> {

  FriendAcceptUseCase friendAcceptUseCase;
  FriendRejectUseCase friendRejectUseCase;

  @Inject public PushActionsPresenter(PushActionsView pushActionsView,
      FriendAcceptUseCase friendAcceptUseCase, FriendRejectUseCase friendRejectUseCase) {
    super(pushActionsView);
    this.friendAcceptUseCase = friendAcceptUseCase;
    this.friendRejectUseCase = friendRejectUseCase;
  }

  @Override public void userSessionExpired() {

  }

  public void handleAcceptedRequest(FriendsData friendsData) {
    presentedView().onInvitationAccepted();
  }

  public void handleRejectRequest(FriendsData friendsData) {
    presentedView().onInvitationRejected();
  }

  /**
   * The id is set on the use case before execute, so each run targets the friend from this call.
   * The emitted FriendsData reaches handleAcceptedRequest, but only the plain callback is passed
   * on to the view.
   */
  public void acceptInvitation(int id) {
    registerSubscription(friendAcceptUseCase
        .friendId(id)
        .execute()
        .subscribe(friendsData -> handleAcceptedRequest(friendsData),
            throwable -> showError(throwable)));
  }

  public void rejectInvitation(int id) {
    registerSubscription(friendRejectUseCase
        .friendId(id)
        .execute()
        .subscribe(friendsData -> handleRejectRequest(friendsData),
            throwable -> showError(throwable)));
  }
}
