/*
 * Drives the add-friends screen: search and inviteFriend each show the view's loading indicator,
 * start a use case and hand its subscription to registerSubscription. The success or error
 * callback hides the indicator again before reporting to the view. userSessionExpired signs the
 * user out of Facebook and Firebase, then stores a logged-out flag through the preferences use
 * case.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.interactor.FriendInviteUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendsSearchUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.presentation.view.views.AddFriendsView;

public class AddFriendsPresenter extends Presenter<AddFriendsView> {

    FriendsSearchUseCase friendsSearchUseCase;
    FriendInviteUseCase friendInviteUseCase;
    PreferencesSaveUseCase preferencesSaveUseCase;

    @Inject
    public AddFriendsPresenter(
            AddFriendsView addFriendsView,
            FriendsSearchUseCase friendsSearchUseCase,
            FriendInviteUseCase friendInviteUseCase,
            PreferencesSaveUseCase preferencesSaveUseCase
    ){
        super(addFriendsView);
        this.friendsSearchUseCase = friendsSearchUseCase;
        this.friendInviteUseCase = friendInviteUseCase;
        this.preferencesSaveUseCase = preferencesSaveUseCase;
    }

    /**
     * The CharSequence is converted to a String for the use case, so a null nickname throws
     * NullPointerException at toString() after the loading indicator has been switched on.
     */
    public void search(CharSequence nickname){
        presentedView().changeLoadingViewVisibility(true);
        registerSubscription(
                friendsSearchUseCase
                        .username(nickname.toString())
                        .execute()
                        .subscribe(
                                users -> handleUserList(users),
                                throwable -> handleError(throwable)
                        )
        );
    }

    /**
     * The lambda captures friend, so the success callback can pass the view both the returned
     * FriendsData and the User that was invited, while only friend.getId() goes to the use case.
     */
    public void inviteFriend(User friend){
        presentedView().changeLoadingViewVisibility(true);
        registerSubscription(
                friendInviteUseCase
                        .friendId(friend.getId())
                        .execute()
                        .subscribe(
                                data -> handleFriendInvitationRequest(data, friend),
                                throwable -> handleError(throwable)
                        )
        );
    }


    public void handleFriendInvitationRequest(FriendsData friendsData, User invitedUser){
        presentedView().changeLoadingViewVisibility(false);
        presentedView().friendRequestSended(friendsData, invitedUser);
    }

    public void handleUserList(List<User> userList){
        presentedView().changeLoadingViewVisibility(false);
        presentedView().searchCompleted(userList);
    }

    /**
     * Shared error path for search and invite: it hides the loading indicator first, then
     * delegates to showError from the base Presenter.
     */
    public void handleError(Throwable throwable){
        presentedView().changeLoadingViewVisibility(false);
        showError(throwable);
    }

    @Override
    public void userSessionExpired() {
        // Signs out of both Facebook login and Firebase auth before the is_user_logged_in flag is
        // stored as false.
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        preferencesSaveUseCase.keyValue("is_user_logged_in",
                false).execute();
    }
}
