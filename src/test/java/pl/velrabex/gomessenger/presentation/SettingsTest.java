package pl.velrabex.gomessenger.presentation;

import android.support.v7.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, opened from Home's menu: share the app, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final int SHARE = 1;
    private static final int LOG_OUT = 2;

    private static SettingsActivity settings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_settings);
        return App.next(SettingsActivity.class);
    }

    /**
     * Drops what was started so far (the screens' location permission requests), so that App.next
     * sees the screen opened next.
     */
    private static void dropStartedScreens() {
        while (shadowOf(App.application()).getNextStartedActivity() != null) {
        }
    }

    private static void tapRow(SettingsActivity settings, int position) {
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.settings_list);
        App.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        dropStartedScreens();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static boolean loggedIn() {
        return App.component().commonRepository().preferencesLoadBoolean("is_user_logged_in", false);
    }

    @Test
    public void shareHandsTheAppLinkToFacebook() {
        App.signedInUser("brock", "red");
        ShareLinkContent sharedBefore = ShareDialog.getLastSharedContent();
        tapRow(settings(), SHARE);

        ShareLinkContent shared = ShareDialog.getLastSharedContent();
        assertNotSame(sharedBefore, shared);
        assertEquals("https://play.google.com/store/apps/details?id=pl.velrabex.gomessenger",
                shared.getContentUrl().toString());
        assertTrue(ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.startsWith("Share OK")));
    }

    @Test
    public void logOutSignsOutEverywhereAndOpensLogIn() {
        App.signedInUser("misty", "blue");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("misty@example.com", "secret");
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-misty"));
        tapRow(settings(), LOG_OUT);

        App.next(LogInActivity.class);
        assertFalse(loggedIn());
        assertNull(App.component().commonRepository().preferencesMe().getAccessToken());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AccessToken.getCurrentAccessToken());

        dropStartedScreens();
        Robolectric.buildActivity(SplashActivity.class).setup();
        App.next(LogInActivity.class);
    }

    @Test
    public void logOutStillLogsOutLocallyWhenTheServerRefuses() {
        App.signedInUser("gary", "yellow");
        SettingsActivity settings = settings();
        App.server().setMinimalVersion(1000);
        try {
            tapRow(settings, LOG_OUT);
            App.next(LogInActivity.class);
        } finally {
            App.server().setMinimalVersion(9);
        }
        assertFalse(loggedIn());
    }
}
