/*
 * Drives the home screen's friend list. fetchData and the accept, reject and remove actions each
 * show the loading view and run a use case that emits FriendsData. The result goes to
 * handleRequest and any error to handleError, so every request ends with the indicator hidden. The
 * share-dialog methods give ShareDialogActionUseCase the current clock time, one to ask whether to
 * show the dialog and one to record the user's reaction. currentUser reads the stored user, and
 * userSessionExpired signs out of Facebook and Firebase and stores false under the logged-in flag.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import com.facebook.login.LoginManager;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.constants.Constants;
import pl.velrabex.gomessenger.domain.interactor.FriendAcceptUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendRejectUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendRemoveUseCase;
import pl.velrabex.gomessenger.domain.interactor.FriendsAllUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.ShareDialogActionUseCase;
import pl.velrabex.gomessenger.presentation.view.views.HomeView;

public class HomePresenter extends Presenter<HomeView> {

    FriendsAllUseCase friendsAllUseCase;

    FriendAcceptUseCase friendAcceptUseCase;

    FriendRejectUseCase friendRejectUseCase;

    PreferencesMeUseCase preferencesMeUseCase;

    PreferencesSaveUseCase preferencesSaveUseCase;

    FriendRemoveUseCase friendRemoveUseCase;

    PreferencesLoadUseCase preferencesLoadUseCase;

    ShareDialogActionUseCase shareDialogActionUseCase;


    @Inject
    public HomePresenter(HomeView view, FriendsAllUseCase friendsAllUseCase,
                         FriendAcceptUseCase friendAcceptUseCase, FriendRejectUseCase friendRejectUseCase,
                         PreferencesMeUseCase preferencesMeUseCase, PreferencesSaveUseCase preferencesSaveUseCase,
                         FriendRemoveUseCase friendRemoveUseCase, PreferencesLoadUseCase preferencesLoadUseCase,
                         ShareDialogActionUseCase shareDialogActionUseCase) {
        super(view);
        this.friendsAllUseCase = friendsAllUseCase;
        this.friendAcceptUseCase = friendAcceptUseCase;
        this.friendRejectUseCase = friendRejectUseCase;
        this.preferencesMeUseCase = preferencesMeUseCase;
        this.preferencesSaveUseCase = preferencesSaveUseCase;
        this.friendRemoveUseCase = friendRemoveUseCase;
        this.preferencesLoadUseCase = preferencesLoadUseCase;
        this.shareDialogActionUseCase = shareDialogActionUseCase;
    }

    /**
     * Loads the full friends data. The accept, reject and remove actions share the same success
     * handler, so on every success the view receives a whole FriendsData value rather than a
     * single change.
     */
    public void fetchData() {
        presentedView().changeLoadingViewVisibility(true);
        registerSubscription(friendsAllUseCase
                .execute()
                .subscribe(this::handleRequest, this::handleError));
    }

    /**
     * The clock is read on each call, so the answer can differ between calls. It is true only when
     * the use case returns DISPLAY_SHARE_DIALOG and false for any other result.
     */
    public boolean isShareDialogShouldBeDisplayed() {
        return (shareDialogActionUseCase
                .currentTimeMillis(System.currentTimeMillis()).execute() == Constants.ShareDialogActions.DISPLAY_SHARE_DIALOG);
    }

    /**
     * Stamps the reaction with the current time. Nothing is subscribed or returned here, so the
     * view gets no callback and the loading view is untouched.
     */
    public void updateStateOfShareDialog(Constants.Reactions reaction) {
        shareDialogActionUseCase
                .currentTimeMillis(System.currentTimeMillis())
                .reaction(reaction)
                .execute();
    }

    public void handleError(Throwable throwable) {
        presentedView().changeLoadingViewVisibility(false);
        showError(throwable);
    }

    /**
     * Hides the loading view first, so dataLoaded runs with the indicator already hidden.
     */
    public void handleRequest(FriendsData friendsData) {
        presentedView().changeLoadingViewVisibility(false);
        presentedView().dataLoaded(friendsData);
    }

    /**
     * Only the user's id is sent. The FriendsData emitted afterwards goes through handleRequest
     * exactly like a fresh load.
     */
    public void acceptInvitation(User user) {
        presentedView().changeLoadingViewVisibility(true);
        registerSubscription(friendAcceptUseCase.friendId(user.getId())
                .execute()
                .subscribe(this::handleRequest, this::handleError));
    }

    /**
     * Same flow as acceptInvitation, but through the reject use case, again keyed only by id.
     */
    public void rejectInvitation(User user) {
        presentedView().changeLoadingViewVisibility(true);
        registerSubscription(friendRejectUseCase.friendId(user.getId())
                .execute()
                .subscribe(this::handleRequest, this::handleError));
    }

    /**
     * Same flow as the other two friend actions, using the remove use case.
     */
    public void removeFriend(User user) {
        presentedView().changeLoadingViewVisibility(true);
        registerSubscription(friendRemoveUseCase.friendId(user.getId())
                .execute()
                .subscribe(this::handleRequest, this::handleError));
    }

    public User currentUser() {
        return preferencesMeUseCase.execute();
    }

    /**
     * Signs out of both providers, then stores false under the logged-in key, the same sequence as
     * EditProfilePresenter.
     */
    @Override
    public void userSessionExpired() {
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        preferencesSaveUseCase.keyValue("is_user_logged_in", false).execute();
    }
}
