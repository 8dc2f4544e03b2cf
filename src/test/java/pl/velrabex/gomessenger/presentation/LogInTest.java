/*
 * Robolectric tests of the log-in screen against the server. registeredUser creates an account,
 * then signs it out and clears the saved logged-in flag, so logIn starts from a signed-out device.
 * logIn types the login and password and taps the button. The checks then cover the screen that
 * opens, the next launch, and the error text the server returns.
 */
package pl.velrabex.gomessenger.presentation;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;

import static pl.velrabex.gomessenger.presentation.App.launch;
import static pl.velrabex.gomessenger.presentation.App.shows;
import static pl.velrabex.gomessenger.presentation.App.tap;
import static pl.velrabex.gomessenger.presentation.App.type;

@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    @After
    public void tearDown() {
        // Firebase's auth instance is global, so signing out after each test keeps one test's
        // session out of the next.
        FirebaseAuth.getInstance().signOut();
    }

    /** A user the server knows, with the password "secret", who is not signed in on this device. */
    private static String registeredUser(String name) {
        String login = App.signedInUser(name, "red").getUsername();
        // Signing out through the repository and setting the is_user_logged_in preference to false
        // together make the device look signed out.
        App.component().userRepository().signOut().toBlocking().single();
        App.component().commonRepository().preferencesSave("is_user_logged_in", false);
        return login;
    }

    private static LogInActivity logIn(String login, String password) {
        LogInActivity screen = Robolectric.buildActivity(LogInActivity.class).setup().get();
        type(screen, R.id.log_in_login, login);
        type(screen, R.id.log_in_password, password);
        tap(screen.findViewById(R.id.log_in_button));
        return screen;
    }

    @Test
    public void logInOpensHomeAndTheNextStartGoesStraightHome() {
        logIn(registeredUser("misty"), "secret");
        App.next(HomeActivity.class);

        // A successful log-in is remembered, so launching again skips the log-in screen.
        launch();
        App.next(HomeActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServerAnswer() {
        LogInActivity screen = logIn(registeredUser("gary"), "wrong");
        App.waitUntil(() -> shows(screen, "Wrong username or password"));
    }
}
