package pl.velrabex.gomessenger.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.firebase.auth.FirebaseAuth;
import com.rey.material.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.activity.EditUserProfileActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.enums.CountryRegion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Google and Facebook log-in from the log-in screen, and the profile a new social user completes.
 */
@RunWith(RobolectricTestRunner.class)
public class SocialLogInTest {

    @After
    public void signOut() {
        System.clearProperty("stub.google.id");
        System.clearProperty("stub.google.email");
        System.clearProperty("stub.google.idToken");
        System.clearProperty("stub.facebook.userId");
        System.clearProperty("stub.facebook.token");
        FirebaseAuth.getInstance().signOut();
        LoginManager.getInstance().logOut();
    }

    @Test
    public void newGoogleUserIsAskedForTheProfile() {
        googleAccount("g" + System.nanoTime());
        logIn(R.id.log_in_google, GoogleSignInApi.ACTION_SIGN_IN);
        EditUserProfileActivity profile = App.next(EditUserProfileActivity.class);
        assertTrue(field(profile, R.id.register_login).getEditText().isEnabled());
    }

    @Test
    public void withoutAGoogleAccountTheFailureIsShown() {
        LogInActivity logIn = logIn(R.id.log_in_google, GoogleSignInApi.ACTION_SIGN_IN);
        App.waitUntil(() -> shows(logIn.getWindow().getDecorView(), logIn.getString(R.string.google_log_in_failed)));
        assertNoScreenStarted();
    }

    @Test
    public void newFacebookUserIsAskedForTheProfile() {
        System.setProperty("stub.facebook.userId", "f" + System.nanoTime());
        System.setProperty("stub.facebook.token", "facebook-token");
        logIn(R.id.log_in_facebook, LoginManager.ACTION_LOGIN);
        EditUserProfileActivity profile = App.next(EditUserProfileActivity.class);
        assertTrue(field(profile, R.id.register_login).getEditText().isEnabled());
    }

    @Test
    public void cancelledFacebookLogInStaysOnTheLogInScreen() {
        LogInActivity logIn = logIn(R.id.log_in_facebook, LoginManager.ACTION_LOGIN);
        assertFalse(logIn.isFinishing());
        assertNoScreenStarted();
    }

    @Test
    public void completedProfileIsSavedAndOpensHome() {
        String googleId = "g" + System.nanoTime();
        googleAccount(googleId);
        logIn(R.id.log_in_google, GoogleSignInApi.ACTION_SIGN_IN);
        EditUserProfileActivity profile = App.next(EditUserProfileActivity.class);
        String name = "ash" + System.nanoTime();
        field(profile, R.id.register_login).getEditText().setText(name);
        field(profile, R.id.register_email).getEditText().setText(name + "@example.com");
        ((Spinner) profile.findViewById(R.id.register_region_dropdown)).setSelection(CountryRegion.pl.ordinal());
        click(profile, R.id.register_and_login);
        App.next(HomeActivity.class);

        User onServer = App.component().userRepository()
                .signInGoogle(googleId, "google-token", null, null, null).toBlocking().single();
        assertEquals(name, onServer.getUsername());
        assertEquals(name + "@example.com", onServer.getEmail());
        assertEquals("pl", onServer.getRegion());
        // with an e-mail and a region the next Google log-in goes straight to Home
        logIn(R.id.log_in_google, GoogleSignInApi.ACTION_SIGN_IN);
        App.next(HomeActivity.class);
    }

    @Test
    public void invalidEmailAndEmptyLoginAreRefused() {
        googleAccount("g" + System.nanoTime());
        logIn(R.id.log_in_google, GoogleSignInApi.ACTION_SIGN_IN);
        EditUserProfileActivity profile = App.next(EditUserProfileActivity.class);
        field(profile, R.id.register_login).getEditText().setText("brock" + System.nanoTime());
        field(profile, R.id.register_email).getEditText().setText("not-an-email");
        click(profile, R.id.register_and_login);
        assertEquals(profile.getString(R.string.incorrect_email_address), field(profile, R.id.register_email).getError());

        field(profile, R.id.register_login).getEditText().setText("");
        click(profile, R.id.register_and_login);
        assertEquals(profile.getString(R.string.username_required), field(profile, R.id.register_login).getError());
        // nothing was sent: saving would have shown the loading view and disabled the button
        assertTrue(profile.findViewById(R.id.register_and_login).isEnabled());
    }

    private static void googleAccount(String id) {
        System.setProperty("stub.google.id", id);
        System.setProperty("stub.google.email", id + "@gmail.example");
        System.setProperty("stub.google.idToken", "google-token");
    }

    /**
     * Opens the log-in screen, taps the button and answers the sign-in screen it starts, as the
     * host would.
     */
    private static LogInActivity logIn(int button, String signInAction) {
        App.server();
        shadowOf(App.application()).clearNextStartedActivities();
        App.component().navigator().navigateToLoginView(App.application());
        LogInActivity logIn = App.next(LogInActivity.class);
        click(logIn, button);
        ShadowActivity shadow = shadowOf(logIn);
        Intent signIn;
        do {
            signIn = shadow.getNextStartedActivityForResult().intent;
        } while (!signInAction.equals(signIn.getAction()));
        shadowOf(App.application()).clearNextStartedActivities();
        shadow.receiveResult(signIn, Activity.RESULT_OK, new Intent());
        return logIn;
    }

    /**
     * A tap; screens started before it (permission requests) are dropped, and the looper then runs
     * the task that lets the next tap through (ButterKnife ignores taps until it has run).
     */
    private static void click(Activity activity, int id) {
        shadowOf(App.application()).clearNextStartedActivities();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the app finish its work, then checks it opened no screen (a permission request is no
     * screen).
     */
    private static void assertNoScreenStarted() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started;
        while ((started = shadowOf(App.application()).getNextStartedActivity()) != null) {
            assertNull(started.getComponent());
        }
    }

    private static TextInputLayout field(Activity activity, int id) {
        return (TextInputLayout) activity.findViewById(id);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
