/*
 * Drives Google and Facebook sign-in from the log-in screen. The stub.* system properties set the
 * account each sign-in answers with. logIn taps a button, finds the sign-in intent it started
 * among the started activities, and hands RESULT_OK back to the log-in screen. A fresh id from
 * System.nanoTime() makes each account new and leads to the profile editor. With no properties
 * set, the tests expect a Google failure message or a cancelled Facebook log-in.
 */
package pl.velrabex.gomessenger.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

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
        // System properties live for the whole JVM, so every stub property a test may set is
        // cleared here; a later test that sets none then starts with none.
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
        // The login field is expected to be enabled, so a new social user can still choose a
        // username on this screen.
        assertTrue(App.field(profile, R.id.register_login).isEnabled());
    }

    @Test
    public void withoutAGoogleAccountTheFailureIsShown() {
        // No stub.google properties are set here, so the sign-in has no account to answer with.
        LogInActivity logIn = logIn(R.id.log_in_google, GoogleSignInApi.ACTION_SIGN_IN);
        App.waitUntil(() -> App.shows(logIn, logIn.getString(R.string.google_log_in_failed)));
        assertNoScreenStarted();
    }

    @Test
    public void newFacebookUserIsAskedForTheProfile() {
        // The nanoTime suffix keeps each Facebook user id new, which leads to the profile editor
        // below.
        System.setProperty("stub.facebook.userId", "f" + System.nanoTime());
        System.setProperty("stub.facebook.token", "facebook-token");
        logIn(R.id.log_in_facebook, LoginManager.ACTION_LOGIN);
        EditUserProfileActivity profile = App.next(EditUserProfileActivity.class);
        assertTrue(App.field(profile, R.id.register_login).isEnabled());
    }

    @Test
    public void cancelledFacebookLogInStaysOnTheLogInScreen() {
        // No Facebook properties are set, and the tests expect this to be handled as a cancel: the
        // screen stays open and no other screen is started.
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
        App.type(profile, R.id.register_login, name);
        App.type(profile, R.id.register_email, name + "@example.com");
        ((Spinner) profile.findViewById(R.id.register_region_dropdown)).setSelection(CountryRegion.pl.ordinal());
        App.tap(profile, R.id.register_and_login);
        App.next(HomeActivity.class);

        // The saved profile is read back by signing in again with the same Google id and token;
        // toBlocking().single() waits for the Observable's one value and throws if it emits none
        // or more than one.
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
        // A unique login keeps the username from clashing with another test's, so only the e-mail
        // is at fault in this first tap.
        App.type(profile, R.id.register_login, "brock" + System.nanoTime());
        App.type(profile, R.id.register_email, "not-an-email");
        App.tap(profile, R.id.register_and_login);
        assertEquals(profile.getString(R.string.incorrect_email_address), App.error(profile, R.id.register_email));

        // The e-mail is left invalid while the login is cleared; the login error is read from its
        // own field, so both checks can fail at once.
        App.type(profile, R.id.register_login, "");
        App.tap(profile, R.id.register_and_login);
        assertEquals(profile.getString(R.string.username_required), App.error(profile, R.id.register_login));
        // nothing was sent: saving would have shown the loading view and disabled the button
        assertTrue(profile.findViewById(R.id.register_and_login).isEnabled());
    }

    /**
     * Sets the three properties the Google sign-in reads: the id, an e-mail built from it, and the
     * same "google-token" that completedProfileIsSavedAndOpensHome later passes to signInGoogle.
     */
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
        // Every sign-in starts from a fresh log-in screen opened through the navigator with the
        // application context, rather than reusing an earlier one.
        App.server();
        App.component().navigator().navigateToLoginView(App.application());
        LogInActivity logIn = App.next(LogInActivity.class);
        App.tap(logIn, button);
        ShadowActivity shadow = shadowOf(logIn);
        Intent signIn;
        // The button may start other activities first, so intents are skipped until one carries
        // the expected action; if none is left, getNextStartedActivityForResult returns null and
        // reading its intent throws.
        do {
            signIn = shadow.getNextStartedActivityForResult().intent;
        } while (!signInAction.equals(signIn.getAction()));
        // RESULT_OK is handed back with an empty Intent; the account that follows comes from the
        // stub properties, not from this Intent.
        shadow.receiveResult(signIn, Activity.RESULT_OK, new Intent());
        return logIn;
    }

    /**
     * Lets the app finish its work, then checks it opened no screen (a permission request or the
     * sign-in itself is no screen).
     */
    private static void assertNoScreenStarted() {
        // Two seconds of looper time let posted and delayed work run before the started activities
        // are inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started;
        while ((started = shadowOf(App.application()).getNextStartedActivity()) != null) {
            // getNextStartedActivity removes each intent it returns, so the loop drains them all;
            // any intent naming an explicit component fails the test.
            assertNull(started.getComponent());
        }
    }
}
