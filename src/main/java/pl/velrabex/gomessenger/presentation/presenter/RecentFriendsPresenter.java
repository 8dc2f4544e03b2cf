/*
 * Loads the user's recent friends and sends friend invitations, showing a loading indicator on a
 * RecentFriendsView while each request runs. load and inviteFriend turn the indicator on, run
 * their use case and hand the subscription to registerSubscription. The success handlers and
 * handleError each turn the indicator off before updating the view. When the session expires,
 * userSessionExpired logs out of Facebook and Firebase and saves false under the logged-in
 * preference key.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.interactor.FriendInviteUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendsRecentUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.presentation.view.views.RecentFriendsView;

public class RecentFriendsPresenter extends Presenter<RecentFriendsView> {

  FriendsRecentUseCase friendsRecentUseCase;
  FriendInviteUseCase friendInviteUseCase;
  PreferencesSaveUseCase preferencesSaveUseCase;

  @Inject public RecentFriendsPresenter(RecentFriendsView recentFriendsView,
      FriendsRecentUseCase friendsRecentUseCase, FriendInviteUseCase friendInviteUseCase,
      PreferencesSaveUseCase preferencesSaveUseCase) {
    super(recentFriendsView);
    this.friendsRecentUseCase = friendsRecentUseCase;
    this.friendInviteUseCase = friendInviteUseCase;
    this.preferencesSaveUseCase = preferencesSaveUseCase;
  }

  /**
   * The indicator is shown before the request starts, and both the success path and the error path
   * hide it again.
   */
  public void load() {
    presentedView().changeLoadingViewVisibility(true);
    registerSubscription(friendsRecentUseCase
        .execute()
        .subscribe(users -> handleUserList(users),
            throwable -> handleError(throwable)));
  }

  /**
   * The friend is captured in the success lambda, so the view receives both the returned
   * FriendsData and the User that was invited.
   */
  public void inviteFriend(User friend) {
    presentedView().changeLoadingViewVisibility(true);
    registerSubscription(friendInviteUseCase
        .friendId(friend.getId())
        .execute()
        .subscribe(friendsData -> handleFriendInvitationRequest(friendsData, friend),
            throwable -> handleError(throwable)));
  }

  public void handleFriendInvitationRequest(FriendsData friendsDatas, User user) {
    presentedView().changeLoadingViewVisibility(false);
    presentedView().friendRequestSended(friendsDatas, user);
  }

  public void handleUserList(List<User> userList) {
    presentedView().changeLoadingViewVisibility(false);
    presentedView().loadCompleted(userList);
  }

  /**
   * Hiding the indicator here keeps it from staying visible after a failed load or invitation,
   * because both error paths come through this method.
   */
  public void handleError(Throwable throwable) {
    presentedView().changeLoadingViewVisibility(false);
    showError(throwable);
  }

  @Override public void userSessionExpired() {
    LoginManager.getInstance().logOut();
    FirebaseAuth.getInstance().signOut();
    // Both sign-outs happen before the flag is cleared, so the saved preference reflects a
    // finished logout.
    preferencesSaveUseCase.keyValue("is_user_logged_in", false).execute();
  }
}
