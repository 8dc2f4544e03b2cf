/*
 * Drives the registration screen. googleLogInPrepare gets the Firebase handle and a Google sign-in
 * client tied to the activity. register copies the form into the sign-up use case and runs it. If
 * the Firebase handle was prepared, an email/password Firebase account is created first, and the
 * use case runs only after that succeeds; if not, the use case runs at once. Success stores the
 * logged-in flag and notifies the view, while every failure hides the loading view and shows the
 * error.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import android.location.Location;
import android.support.annotation.NonNull;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.interactor.PreferencesSaveUseCase;
import pl.velrabex.gomessenger.domain.interactor.SignUpStandardUseCase;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.activity.DefaultActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity;
import pl.velrabex.gomessenger.presentation.view.enums.CountryRegion;
import pl.velrabex.gomessenger.presentation.view.views.RegisterView;

public class RegisterPresenter extends Presenter<RegisterView> implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Carries the sign-up data from the builder calls in register to the execute call, which may
     * run later inside the Firebase completion callback.
     */
    @SuppressWarnings("FieldCanBeLocal")
    private final SignUpStandardUseCase signUpStandardUseCase;
    private final PreferencesSaveUseCase preferencesSaveUseCase;
    /**
     * Stays null until googleLogInPrepare runs, and register uses that null to decide whether to
     * create a Firebase account first.
     */
    private FirebaseAuth mAuth;
    GoogleApiClient mGoogleApiClient;

    //Tworzymy konstruktor
    @Inject
    public RegisterPresenter(RegisterView registerView, SignUpStandardUseCase signUpStandardUseCase,
                             PreferencesSaveUseCase preferencesSaveUseCase) {
        super(registerView);
        this.signUpStandardUseCase = signUpStandardUseCase;
        this.preferencesSaveUseCase = preferencesSaveUseCase;
    }

    public void googleLogInPrepare(final DefaultActivity activity) {

        mAuth = FirebaseAuth.getInstance();

        // Asks Google sign-in for an ID token for the web client id taken from string resources,
        // and for the email address; this reads the view's context, so the view must already be
        // attached.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(presentedView().getContext().getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // enableAutoManage connects and disconnects the client with the activity's lifecycle and
        // sends unresolved connection failures to this presenter's onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }



    /**
     * Creating new user in system. It creates account in firebase.
     */
    public void register(CharSequence login, CharSequence email, CharSequence password, CharSequence pokemonGoNick,
                         CountryRegion region, RegisterActivity.Team team, Location location){

        //show loading view
        presentedView().changeLoadingViewVisibility(true);

        //passing user data to signUpUseCase and register user
        signUpStandardUseCase
                .username(login.toString())
                .eMail(email.toString())
                .password(password.toString())
                .pokemonUsername(pokemonGoNick.toString())
                .region(region.name())
                .lat(getLatitude(location))
                .lng(getLongitude(location));

        // The team is optional: when it is null, pokemonTeam is never called and the use case goes
        // without it.
        if(team != null){
            signUpStandardUseCase.pokemonTeam(team.name());
        }

        // For example, after googleLogInPrepare the Firebase account is created before the sign-up
        // use case runs; on a path where it never ran, mAuth is null and only the use case runs.
        if (mAuth != null){
            mAuth.createUserWithEmailAndPassword(email.toString(), password.toString())
                    .addOnCompleteListener(task -> {
                        // The sign-up subscription is started only inside this callback, so a
                        // failed Firebase account creation never reaches the sign-up use case.
                        if (task.isSuccessful()) {
                            // Firebase account created, continue with the sign up
                            registerSubscription(signUpStandardUseCase
                                    .execute().subscribe(user -> handleSignUp(user),
                                            throwable -> handleError(throwable)));
                        } else {

                            // This failure does not go through handleError, so the loading
                            // indicator has to be hidden here directly.
                            presentedView().changeLoadingViewVisibility(false);

                            showError(task.getException());
                        }
                    });

        }else {
            registerSubscription(signUpStandardUseCase
                    .execute().subscribe(user -> handleSignUp(user),
                            throwable -> handleError(throwable)));
        }
    }

    /**
     * Common failure path for the sign-up stream: it hides the loading indicator before showing
     * the error so the screen is not left blocked.
     */
    public void handleError(Throwable throwable){
        presentedView().changeLoadingViewVisibility(false);
        showError(throwable);
    }

    /**
     * Marks the user as logged in and notifies the view.
     * @param user
     */
    public void handleSignUp(User user){

        // The logged-in flag is written before the view is told about success; the User argument
        // is not read.
        preferencesSaveUseCase.keyValue("is_user_logged_in", true).execute();

        //hide loading view
        presentedView().changeLoadingViewVisibility(false);

        presentedView().registrationSuccess();
    }


    @Override
    public void userSessionExpired() {
        // Ends the Facebook and Firebase sessions and clears the logged-in flag; the Google client
        // is left alone.
        LoginManager.getInstance().logOut();
        FirebaseAuth.getInstance().signOut();
        preferencesSaveUseCase.keyValue("is_user_logged_in", false).execute();
    }

    /**
     * Empty, so connection failures reported by the auto-managed client are ignored.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
