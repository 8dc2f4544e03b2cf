package pl.velrabex.gomessenger.presentation;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's share-the-app prompt, shown on coming back from a screen Home opened, once the app was
 * opened often enough and two days passed since the last answer, and never after sharing.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePromptTest {

    private static HomeActivity openTheApp() {
        App.launch();
        return App.next(HomeActivity.class);
    }

    /**
     * Opens Settings from Home's menu and comes back; returns the prompt, if it shows.
     */
    private static MaterialDialog backFromSettings(HomeActivity home) {
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(App.application()).clearNextStartedActivities();
        shadowOf(home).clickMenuItem(R.id.home_settings);
        Intent settings = shadowOf(App.application()).getNextStartedActivity();
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog shown = ShadowDialog.getLatestDialog();
        return shown != before && shown != null && shown.isShowing() ? (MaterialDialog) shown : null;
    }

    private static void answer(MaterialDialog prompt, DialogAction action) {
        prompt.getActionButton(action).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The wall clock can't be moved on here, so the time of the last answer is moved back.
     */
    private static void twoDaysPass() {
        CommonRepository prefs = App.component().commonRepository();
        long lastAnswer = prefs.preferencesLoadLong("share_dialog_last_time", 0L);
        prefs.preferencesSave("share_dialog_last_time", lastAnswer - Duration.ofHours(49).toMillis());
    }

    private static HomeActivity openTheAppThreeTimes() {
        openTheApp();
        openTheApp();
        return openTheApp();
    }

    @Test
    public void promptShowsAfterThreeVisitsAndTwoDaysAndGoesAwayOnceShared() {
        App.signedInUser("iris", "yellow");
        assertNull(backFromSettings(openTheApp()));
        MaterialDialog prompt = backFromSettings(openTheAppThreeTimes());
        assertNotNull(prompt);
        ShareLinkContent sharedBefore = ShareDialog.getLastSharedContent();
        answer(prompt, DialogAction.NEGATIVE);
        assertTrue(App.logged("Share CANCEL"));
        assertSame(sharedBefore, ShareDialog.getLastSharedContent());

        // Not now: no prompt for two days, however often the app is opened
        assertNull(backFromSettings(openTheAppThreeTimes()));
        twoDaysPass();
        prompt = backFromSettings(openTheAppThreeTimes());
        assertNotNull(prompt);
        answer(prompt, DialogAction.POSITIVE);
        assertTrue(App.logged("Share OK"));
        assertNotSame(sharedBefore, ShareDialog.getLastSharedContent());
        assertEquals("https://play.google.com/store/apps/details?id=pl.velrabex.gomessenger",
                ShareDialog.getLastSharedContent().getContentUrl().toString());

        // shared: never again
        twoDaysPass();
        assertNull(backFromSettings(openTheAppThreeTimes()));
    }
}
