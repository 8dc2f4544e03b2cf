/*
 * Opens Settings from Home through App.settingsFromHome for a signed-in user and taps rows by
 * adapter position: row 0 is the team row, and SHARE and LOG_OUT name rows 1 and 2. The team test
 * reads the row's radio button by drawing it into a bitmap and searching its pixels for a team
 * colour. It then changes the team on the profile screen and checks the row catches up after
 * Settings resumes. The log-out tests check that preferences, Firebase and the Facebook token are
 * cleared.
 */
package pl.velrabex.gomessenger.presentation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.AccessToken;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.stream.IntStream;

import pl.velrabex.gomessenger.presentation.view.activity.EditUserProfileActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Settings, opened from Home's menu: the user's team, share the app, log out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * These are adapter positions passed to tapSettingsRow, so they must follow the order in which
     * the settings list is built.
     */
    private static final int SHARE = 1;
    private static final int LOG_OUT = 2;

    /**
     * Defaults to false, so a missing flag counts as logged out.
     */
    private static boolean loggedIn() {
        return App.component().commonRepository().preferencesLoadBoolean("is_user_logged_in", false);
    }

    /** Whether the team row's radio button, drawn, shows this colour. */
    private static boolean teamRowShows(SettingsActivity settings, int color) {
        // Position 0 must already be laid out; otherwise findViewHolderForAdapterPosition returns
        // null and the next line throws.
        RecyclerView.ViewHolder row = ((RecyclerView) settings.findViewById(R.id.settings_list)).findViewHolderForAdapterPosition(0);
        View radio = row.itemView.findViewById(R.id.settings_team_color);
        // The bitmap takes the view's laid-out size, and createBitmap throws on a zero width or
        // height, so the list must have been measured first.
        Bitmap bitmap = Bitmap.createBitmap(radio.getWidth(), radio.getHeight(), Bitmap.Config.ARGB_8888);
        radio.draw(new Canvas(bitmap));
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // One pixel exactly equal to the colour resource is enough, so the check does not depend
        // on where or how large the coloured part is drawn.
        return IntStream.of(pixels).anyMatch(pixel -> pixel == settings.getResources().getColor(color));
    }

    @Test
    public void teamRowShowsTheUsersTeamAlsoAfterAChange() {
        App.signedInUser("erika", "yellow");
        SettingsActivity settings = App.settingsFromHome();
        // App.shown is captured now, while it still holds the Settings controller, so that same
        // screen can be paused and resumed around the profile edit.
        ActivityController<?> settingsScreen = App.shown;
        App.tapSettingsRow(settings, 0);
        assertTrue(teamRowShows(settings, R.color.teamYellow));
        assertFalse(teamRowShows(settings, R.color.teamRed));

        // Pausing Settings before the profile screen opens and resuming it afterwards replays the
        // lifecycle of returning from another screen; the blue check depends on what that resume
        // does.
        settingsScreen.pause();
        EditUserProfileActivity profile = App.next(EditUserProfileActivity.class);
        App.tap(profile, R.id.team_blue);
        App.tap(profile, R.id.register_and_login);
        App.waitUntil(profile::isFinishing);
        settingsScreen.resume();
        // Polled with waitUntil, since the new team may reach the row only after the save
        // completes.
        App.waitUntil(() -> teamRowShows(settings, R.color.teamBlue));
    }

    @Test
    public void shareHandsTheAppLinkToFacebook() {
        App.signedInUser("brock", "red");
        // Reading the last shared content before the tap lets assertNotSame prove that this test's
        // tap shared something, rather than an earlier test.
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
        // Firebase and a Facebook AccessToken are signed in as well, so the null checks below show
        // that log-out clears each of them, not just the app's preferences.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("misty@example.com", "secret");
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", "fb-misty"));
        App.tapSettingsRow(App.settingsFromHome(), LOG_OUT);

        App.next(LogInActivity.class);
        assertFalse(loggedIn());
        assertNull(App.component().commonRepository().preferencesMe().getAccessToken());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(AccessToken.getCurrentAccessToken());

        // A fresh launch that lands on log-in shows the logged-out state survives a restart.
        App.launch();
        App.next(LogInActivity.class);
    }

    @Test
    public void logOutStillLogsOutLocallyWhenTheServerRefuses() {
        App.signedInUser("gary", "yellow");
        SettingsActivity settings = App.settingsFromHome();
        // The minimal version is raised to 1000 for this test; the finally block puts back 9 even
        // if log-in is never reached, so later tests do not inherit the raised value.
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
