package pl.velrabex.gomessenger.presentation;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    @After
    public void tearDown() {
        FirebaseAuth.getInstance().signOut();
    }

    /** A user the server knows, with the password "secret", who is not signed in on this device. */
    private static String registeredUser(String name) {
        String login = App.signedInUser(name, "red").getUsername();
        App.component().userRepository().signOut().toBlocking().single();
        App.component().commonRepository().preferencesSave("is_user_logged_in", false);
        return login;
    }

    /**
     * A tap, as the user makes it: the screens opened so far (and their location permission
     * requests) are put aside first, and the frame ends, which re-enables ButterKnife's click
     * debouncing for the next tap.
     */
    static void tap(View view) {
        shadowOf(App.application()).clearNextStartedActivities();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new start of the app from the launcher. */
    static void launch() {
        shadowOf(App.application()).clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    static void type(Activity screen, int field, String text) {
        ((TextInputLayout) screen.findViewById(field)).getEditText().setText(text);
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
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

        launch();
        App.next(HomeActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheServerAnswer() {
        LogInActivity screen = logIn(registeredUser("gary"), "wrong");
        App.waitUntil(() -> shows(screen.getWindow().getDecorView(), "Wrong username or password"));
    }
}
