package pl.velrabex.gomessenger.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import chatserver.ChatServer;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.internal.di.components.ApplicationComponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the app as Robolectric hosts it, against the server stand-in in stubs/server.
 */
public final class App {

    private App() {
    }

    public static AndroidApplication application() {
        return (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    public static ApplicationComponent component() {
        return application().getApplicationComponent();
    }

    public static ChatServer server() {
        try {
            return ChatServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new user on the server, signed in on this device as the log-in screen leaves it.
     */
    public static User signedInUser(String name, String team) {
        server();
        String unique = name + System.nanoTime();
        User user = component().userRepository()
                .signUpStandard(unique, "secret", unique + "@example.com", name, team, null, "pl", null, null)
                .toBlocking().single();
        component().commonRepository().preferencesSave("is_user_logged_in", true);
        return user;
    }

    /**
     * Runs the main looper, and its delayed tasks, until the condition holds or 10 s have passed.
     */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Waits for the app to start its next screen and returns it, started as Android would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(application()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }
}
