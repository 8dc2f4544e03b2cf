/*
 * Backs the settings screen: it returns the stored user, prepares a Google sign-in client tied to
 * the activity, and signs out. signOut runs the sign-out use case; on both success and failure it
 * then clears the logged-in flag, logs out of Facebook and Firebase, clears the Google default
 * account and notifies the view. googleLogInPrepare has to run before a sign-out completes,
 * because handleLogOutSuccess uses the client it creates.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import android.support.annotation.NonNull;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.interactor.PreferencesMeUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignOutUseCase;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.views.SettingsView;

public class SettingsPresenter extends Presenter<SettingsView> implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Assigned only in googleLogInPrepare and null until then.
     */
    GoogleApiClient mGoogleApiClient;
    SignOutUseCase signOutUseCase;
    PreferencesSaveUseCase preferencesSaveUseCase;
    PreferencesMeUseCase preferencesMeUseCase;

    @Inject
    public SettingsPresenter(SettingsView settingsView, SignOutUseCase signOutUseCase, PreferencesSaveUseCase preferencesSaveUseCase, PreferencesMeUseCase preferencesMeUseCase) {
        super(settingsView);
        this.signOutUseCase = signOutUseCase;
        this.preferencesSaveUseCase = preferencesSaveUseCase;
        this.preferencesMeUseCase = preferencesMeUseCase;
    }

    /**
     * Returns the user held in preferences.
     */
    public User currentUser() {
        return preferencesMeUseCase.execute();
    }

    public void googleLogInPrepare(final DefaultActivity activity) {
        // Reads the web client id through the view's context, so the view must already be
        // attached.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(presentedView().getContext().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Auto-managed by the activity, which connects and disconnects it with its lifecycle and
        // sends connection failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public void signOut(){

        presentedView().changeLoadingViewVisibility(true);

        // Both branches end in handleLogOutSuccess, so the local session is cleared even when the
        // remote sign-out fails; only the error branch also shows the error.
        registerSubscription(signOutUseCase.execute()
                .subscribe(success -> handleLogOutSuccess(success),
                        throwable -> {
                            //sign out failed, show the error and still clear the local session
                            view.changeLoadingViewVisibility(false);
                            showError(throwable);
                            // Passes true even though the sign-out failed; handleLogOutSuccess
                            // does not read its argument.
                            handleLogOutSuccess(true);
                        }));
    }

    /**
     * Method from Presenter;
     */
    @Override
    public void userSessionExpired() {
        // The same cleanup as a logout, minus clearing the Google account and notifying the view.
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        preferencesSaveUseCase.keyValue("is_user_logged_in", false).execute();
    }

    /**
     * Clears the local session and notifies the view.
     * @param success
     */
    public void handleLogOutSuccess(boolean success){

        // The flag is cleared first, before the external sign-outs run.
        preferencesSaveUseCase.keyValue("is_user_logged_in", false).execute();

        LoginManager.getInstance().logOut();

        FirebaseAuth.getInstance().signOut();

        // Drops the Google account chosen earlier, so a later Google sign-in does not silently
        // reuse it.
        mGoogleApiClient.clearDefaultAccountAndReconnect();

        presentedView().changeLoadingViewVisibility(false);

        presentedView().logOutSuccess();
    }


    /**
     * Empty, so connection failures from the auto-managed client are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
