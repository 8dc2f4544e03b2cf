package pl.velrabex.gomessenger.presentation;

import com.facebook.AccessToken;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Settings, opened from Home's menu: share the app, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private static final int SHARE = 1;
    private static final int LOG_OUT = 2;

    private static boolean loggedIn() {
        return App.component().commonRepository().preferencesLoadBoolean("is_user_logged_in", false);
    }

    @Test
    public void shareHandsTheAppLinkToFacebook() {
        App.signedInUser("brock", "red");
        ShareLinkContent sharedBefore = ShareDialog.getLastSharedContent();
        App.tapSettingsRow(App.settingsFromHome(), SHARE);

        ShareLinkContent shared = ShareDialog.getLastSharedContent();
        assertNotSame(sharedBefore, shared);
        assertEquals("https://play.google.com/store/apps/details?id=pl.velrabex.gomessenger",
                shared.getContentUrl().toString());
        assertTrue(App.logged("Share OK"));
    }

    @Test
    public void logOutSignsOutEverywhereAndOpensLogIn() {
        App.signedInUser("misty", "blue");
        FirebaseAuth.getInstance().signInWithEmailAndPassword("misty@example.com", "secret");
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-misty"));
        App.tapSettingsRow(App.settingsFromHome(), LOG_OUT);

        App.next(LogInActivity.class);
        assertFalse(loggedIn());
        assertNull(App.component().commonRepository().preferencesMe().getAccessToken());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AccessToken.getCurrentAccessToken());

        App.launch();
        App.next(LogInActivity.class);
    }

    @Test
    public void logOutStillLogsOutLocallyWhenTheServerRefuses() {
        App.signedInUser("gary", "yellow");
        SettingsActivity settings = App.settingsFromHome();
        App.server().setMinimalVersion(1000);
        try {
            App.tapSettingsRow(settings, LOG_OUT);
            App.next(LogInActivity.class);
        } finally {
            App.server().setMinimalVersion(9);
        }
        assertFalse(loggedIn());
    }
}
