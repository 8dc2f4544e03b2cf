/*
 * Drives the login screen's three sign-in paths (email and password, Google and Facebook). Each
 * path ends in a sign-in use case that carries the device token and the last known coordinates,
 * then in a view callback. The Google path runs googleLogInPrepare, then logInWithGoogle, then
 * onActivityResult with RC_SIGN_IN, which signs in to Firebase with the account's ID token before
 * calling the Google use case. The Facebook path needs facebookLogInPrepare before
 * onActivityResult sees any other request code, because that result goes to the callback manager
 * and on to FacebookLoginResult. mAuth is set only by googleLogInPrepare, so until then start and
 * stop do nothing and the standard and Facebook paths skip the Firebase sign-in.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.Arrays;
import java.util.Collection;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInFacebookUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInGoogleUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignInStandardUseCase;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.views.LogInView;

import timber.log.Timber;

public class LogInPresenter extends Presenter<LogInView> implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code given to startActivityForResult in logInWithGoogle; onActivityResult sends
     * results with this code to the Google handler and every other code to the Facebook callback
     * manager.
     */
    public static final int RC_SIGN_IN = 909;

    /**
     * Added to mAuth in start and removed in stop; its callback only reads the current Firebase
     * user.
     */
    private FirebaseAuth.AuthStateListener mAuthListener = new FirebaseAuth.AuthStateListener() {
        @Override
        public void onAuthStateChanged(@NonNull FirebaseAuth firebaseAuth) {

            firebaseAuth.getCurrentUser();
        }
    };
    /**
     * Created by facebookLogInPrepare and null before that, so a non-Google activity result needs
     * that method to have run first.
     */
    private CallbackManager callbackManager;
    SignInFacebookUseCase signInFacebookUseCase;
    SignInGoogleUseCase signInGoogleUseCase;
    SignInStandardUseCase signInStandardUseCase;
    PreferencesSaveUseCase preferencesSaveUseCase;
    /**
     * Built by googleLogInPrepare; start connects it and stop disconnects it, both only once mAuth
     * is set.
     */
    GoogleApiClient mGoogleApiClient;
    /**
     * Assigned only in googleLogInPrepare; while null, the standard and Facebook paths report
     * success without a Firebase sign-in.
     */
    private FirebaseAuth mAuth;
    /**
     * Set to true by onConnected, while suspended is set by onConnectionSuspended; neither flag is
     * reset in this class.
     */
    boolean connected;
    boolean suspended = false;

    /**
     * Keeps only the view and use cases; the Firebase, Google and Facebook objects are created
     * later by the prepare methods.
     */
    @Inject
    public LogInPresenter(LogInView view,
                          SignInStandardUseCase signInStandardUseCase,
                          SignInFacebookUseCase signInFacebookUseCase,
                          SignInGoogleUseCase signInGoogleUseCase, PreferencesSaveUseCase preferencesSaveUseCase) {

        super(view);
        this.signInFacebookUseCase = signInFacebookUseCase;
        this.signInGoogleUseCase = signInGoogleUseCase;
        this.signInStandardUseCase = signInStandardUseCase;

        this.preferencesSaveUseCase = preferencesSaveUseCase;
    }

    /**
     * Stores true under tutorial_was_displayed through the preferences use case.
     */
    public void setTutorialWasDisplayed(){
        preferencesSaveUseCase.keyValue("tutorial_was_displayed", true).execute();
    }

    /**
     * Called by every success handler; userSessionExpired later writes false under the same
     * is_user_logged_in key.
     */
    public void setLogInType(LogInPresenter.LoginType type) {
        preferencesSaveUseCase.keyValue("is_user_logged_in", true).execute();
    }

    /**
     * Shared failure path for all three use case subscriptions: hides the loading view before
     * passing the throwable to showError.
     */
    public void handleError(Throwable throwable) {
        presentedView().changeLoadingViewVisibility(false);
        showError(throwable);
    }

    /**
     * Firebase instance ID token, passed as deviceToken to each of the three sign-in use cases.
     */
    public String deviceToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }

    /**
     * Sends RC_SIGN_IN results to the Google handler and all other request codes to the Facebook
     * callback manager.
     */
    public void onActivityResult(int requestCode,
                                 int resultCode, Intent data) {

        if (requestCode == RC_SIGN_IN) {

            // Parses the sign-in outcome from the returned intent; a cancelled or failed sign-in
            // comes back as an unsuccessful result.
            GoogleSignInResult result =
                    Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
        } else {

            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Registers the auth listener and connects the Google client; both steps are skipped until
     * googleLogInPrepare has set mAuth.
     */
    public void start() {

        if (mAuth != null) {

            mAuth.addAuthStateListener(mAuthListener);
            if (mGoogleApiClient != null)
                mGoogleApiClient.connect();
        }
    }

    /**
     * Mirrors start: removes the listener and disconnects the Google client, and does nothing
     * while mAuth is null.
     */
    public void stop() {

        if (mAuth != null && mAuthListener != null) {

            mAuth.removeAuthStateListener(mAuthListener);
            if (mGoogleApiClient != null)
                mGoogleApiClient.disconnect();
        }
    }

    /**
     * Runs after the standard use case returns a user; with mAuth set, it also signs in to
     * Firebase with the same email and password and reports success to the view when that task
     * completes.
     */
    public void handleStandardLogInSuccessful(User user, String password){
        if (mAuth != null) {
            mAuth.signInWithEmailAndPassword(user.getEmail(), password)
                    .addOnCompleteListener(task -> {
                        setLogInType(LoginType.regular);
                        presentedView().changeLoadingViewVisibility(false);
                        presentedView().regularLogInSuccess();
                    });
        } else {
            // Without mAuth the same success steps run at once.
            setLogInType(LoginType.regular);
            presentedView().changeLoadingViewVisibility(false);
            presentedView().regularLogInSuccess();
        }
    }
    /**
     * Shows the loading view, then runs the standard use case with the device token, credentials
     * and coordinates from lastLocation, and hands the subscription to registerSubscription. The
     * password is converted again on success so the Firebase sign-in can reuse it.
     */
    public void logIn(CharSequence login, CharSequence password, Location lastLocation) {
        presentedView().changeLoadingViewVisibility(true);
        registerSubscription(signInStandardUseCase.deviceToken(deviceToken())
                .username(login.toString())
                .password(password.toString())
                .lat(getLatitude(lastLocation))
                .lng(getLongitude(lastLocation))
                .execute()
                .subscribe(
                        user -> {
                            handleStandardLogInSuccessful(user, password.toString());
                        }, throwable ->
                                handleError(throwable)));
    }

    /**
     * Must run before start, logInWithGoogle and any Google result, since those use
     * mGoogleApiClient and mAuth.
     */
    public void googleLogInPrepare(LogInActivity activity) {

        mAuth = FirebaseAuth.getInstance();

        // The ID token requested for the web client ID is what GoogleAuthProvider.getCredential
        // needs later; email is requested as well.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(presentedView().getContext().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        // Auto-manage ties the client to the activity's lifecycle and reports connection failures
        // to this presenter.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    /**
     * Opens Google's sign-in screen; the answer comes back through onActivityResult with
     * RC_SIGN_IN.
     */
    public void logInWithGoogle(LogInActivity activity) {

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * Logs the status code and message, then either continues to Firebase or tells the view
     * googleLogInSuccess with a null user and false.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {

        Timber.d(String.valueOf(result.getStatus().getStatusCode()) + " message: " + result.getStatus().getStatusMessage());
        if (result.isSuccess()) {

            GoogleSignInAccount acct = result.getSignInAccount();
            firebaseAuthWithGoogle(acct);
        } else {
            presentedView().googleLogInSuccess(null, false);
        }
    }

    /**
     * Signs in to Firebase with the Google ID token, and once that task completes calls the Google
     * use case with the account ID, the same token and the view's current location.
     */
    private void firebaseAuthWithGoogle(final GoogleSignInAccount acct) {

        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(task -> {
                    // The view can be gone by the time the Firebase task completes; the backend
                    // call is then skipped.
                    if(presentedView() != null) {
                        Location location = presentedView().getLocation();
                        presentedView().changeLoadingViewVisibility(true);
                        registerSubscription(signInGoogleUseCase.deviceToken(deviceToken())
                                .googleId(acct.getId())
                                .googleToken(acct.getIdToken())
                                .lat(getLatitude(location))
                                .lng(getLongitude(location))
                                .execute()
                                .subscribe(
                                        user -> {
                                            handleGoogleLogInSuccess(user);
                                        }, throwable ->
                                                handleError(throwable)));
                    }
                });
    }

    /**
     * Hides the loading view, then sends a user with no email or no region to the profile update
     * screen and any other user to success. A null user only records the login and hides the
     * loading view.
     */
    public void handleGoogleLogInSuccess(User user) {
        setLogInType(LogInPresenter.LoginType.google);
        presentedView().changeLoadingViewVisibility(false);
        if (user != null)
            if (user.getEmail() == null || user.getRegion() == null)
                presentedView().logInUpdateProfileRequired();
            else
                presentedView().googleLogInSuccess(user, true);
    }

    /**
     * Same branching as the Google handler, ending in facebookLogInSuccess.
     */
    public void handleFacebookLogInSuccess(User user){
        setLogInType(LogInPresenter.LoginType.facebook);
        presentedView().changeLoadingViewVisibility(false);
        if (user != null)
            if (user.getEmail() == null || user.getRegion() == null)
                presentedView().logInUpdateProfileRequired();
            else
                presentedView().facebookLogInSuccess(user);
    }

    /**
     * Registers FacebookLoginResult with the shared LoginManager through a new callback manager,
     * which onActivityResult later feeds.
     */
    public void facebookLogInPrepare(){
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginResult());
    }

    /**
     * Asks Facebook for the public profile and email read permissions; the result returns through
     * onActivityResult.
     */
    public void logInWithFacebook(Activity activity){
        Collection<String> facebookPermissions = Arrays.asList("public_profile", "email");
        LoginManager.getInstance().logInWithReadPermissions(activity, facebookPermissions);
    }

    /**
     * Calls the Facebook use case with the access token's user ID and token string, either after
     * the Firebase credential sign-in completes or directly when mAuth is null.
     */
    private void logInFB(LoginResult loginResult, Location location) {
        registerSubscription(signInFacebookUseCase.deviceToken(deviceToken())
                .facebookId(loginResult.getAccessToken().getUserId())
                .facebookToken(loginResult.getAccessToken().getToken())
                .lat(getLatitude(location))
                .lng(getLongitude(location))
                .execute()
                .subscribe(
                        user -> {
                            handleFacebookLogInSuccess(user);
                        }, throwable ->
                                handleError(throwable)));
    }
    /********************************************** ClASSES **************************************/

    public static class LocationMissingError extends Exception {

        public LocationMissingError() {
            super("Missing user location");
        }
    }
    /**
     * Reported through showError when the Facebook result or its token, user ID or token string is
     * null.
     */
    public class FacebookError extends Exception{

        public FacebookError() {
            super("Facebook login result is null");
        }
    }

    /**
     * Identifies which sign-in path completed; each success handler passes one to setLogInType.
     */
    enum LoginType {
        not_logged,
        regular,
        google,
        facebook
    }

    /**
     * Receives Facebook login outcomes once facebookLogInPrepare has registered it.
     */
    final class FacebookLoginResult implements FacebookCallback<LoginResult> {

        private FacebookLoginResult() {
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            // A null anywhere in this chain ends in FacebookError rather than a sign-in attempt.
            if (loginResult != null &&
                    loginResult.getAccessToken() != null &&
                    loginResult.getAccessToken().getUserId() != null &&
                    loginResult.getAccessToken().getToken() != null) {



                // Location is read before the asynchronous Firebase step so logInFB gets the value
                // current at callback time.
                Location location = presentedView().getLocation();
                presentedView().changeLoadingViewVisibility(true);
                AuthCredential credential = FacebookAuthProvider.getCredential(loginResult.getAccessToken().getToken());
                if (mAuth != null) {
                    mAuth.signInWithCredential(credential)
                            .addOnCompleteListener(task -> logInFB(loginResult, location));
                } else {
                    logInFB(loginResult, location);
                }
            }else{
                showError(new FacebookError());
            }
        }

        /**
         * A cancelled Facebook login leaves the view as it is.
         */
        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            // Shows Facebook's error message directly in the view.
            presentedView().displayError(error.getMessage());
        }
    }

    /**
     * Logs out of Facebook and Firebase and writes false under is_user_logged_in; it uses
     * FirebaseAuth.getInstance(), so it works even when mAuth was never set.
     */
    @Override
    public void userSessionExpired() {

        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        preferencesSaveUseCase.keyValue("is_user_logged_in", false).execute();
    }


    /************************************ implement OnConnectionFailedListener ********************/
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Called once the Google client connects after start.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

        connected = true;
    }

    @Override
    public void onConnectionSuspended(int i) {

        suspended = true;
    }
}
