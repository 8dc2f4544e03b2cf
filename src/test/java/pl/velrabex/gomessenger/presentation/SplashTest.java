/*
 * Checks where the splash screen and the outdated-app dialog send the user. A signed-in user whose
 * token was forgotten lands on log-in. With a server minimal version of 10, the outdated dialog
 * appears, and its button opens the store through an ACTION_VIEW intent. The minimal version is
 * held by App.server(), which the tests share, so tearDown puts it back to 9 after every test.
 */
package pl.velrabex.gomessenger.presentation;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @After
    public void tearDown() {
        App.server().setMinimalVersion(9);
    }

    /** Presses the button of the outdated-app dialog the screen shows. */
    private static void confirmOutdated() {
        // The dialog's text is checked before its button is pressed, so the button is known to
        // belong to the outdated-app dialog and not to another one.
        MaterialDialog dialog = App.shownDialog();
        assertEquals(App.application().getString(R.string.application_is_outdated_content),
                dialog.getContentView().getText().toString());
        App.tap(dialog.getActionButton(DialogAction.POSITIVE));
    }

    private static void assertStoreOpened() {
        Intent store = shadowOf(App.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The expected market URI is built from the running package name, so the check follows the
        // app's own package.
        assertEquals(Uri.parse("market://details?id=" + App.application().getPackageName()), store.getData());
    }

    @Test
    public void signedInUserGoesHomeOnlyWhenTheServerKnowsTheToken() throws Exception {
        // The user is signed in locally, but forgetToken drops the user's token, so the splash is
        // expected to send the user to log-in instead of Home.
        App.forgetToken(App.signedInUser("ash", "red"));
        Robolectric.buildActivity(SplashActivity.class).setup();
        App.next(LogInActivity.class);
    }

    @Test
    public void outdatedAppOpensTheStore() {
        App.server().setMinimalVersion(10);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        confirmOutdated();
        assertStoreOpened();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void outdatedAnswerOnAnotherScreenClosesTheAppThroughTheSplash() throws Exception {
        // LocalBroadcastManager outlives a Robolectric test and would hand an earlier test's
        // application to the receiver
        Field instance = LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        // Setting the static mInstance field to null through reflection makes the next
        // LocalBroadcastManager.getInstance call build a fresh manager for this test's
        // application.
        instance.set(null, null);
        App.signedInUser("brock", "blue");
        App.server().setMinimalVersion(10);
        Robolectric.buildActivity(HomeActivity.class).setup();
        confirmOutdated();
        // From Home, confirming the dialog is expected to hand off to a SplashActivity that is
        // already finishing, with the store intent started after it.
        assertTrue(App.next(SplashActivity.class).isFinishing());
        assertStoreOpened();
    }
}
