/*
 * Walks a first run from the splash into the three-panel tutorial. Each panel's button is tapped
 * in turn, with a check that only the expected panel is visible. It then checks that log-in
 * follows, and that a second launch goes straight to log-in without the tutorial.
 */
package pl.velrabex.gomessenger.presentation;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TutorialActivity;

import static org.junit.Assert.assertEquals;
import static pl.velrabex.gomessenger.presentation.App.launch;
import static pl.velrabex.gomessenger.presentation.App.tap;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /**
     * Each panel must be VISIBLE when it is the expected one and GONE otherwise, so a panel left
     * INVISIBLE also fails.
     */
    private static void assertShown(TutorialActivity tutorial, int shown) {
        int[] panels = {R.id.tutorial_1, R.id.tutorial_2, R.id.tutorial_3};
        for (int panel : panels) {
            assertEquals(panel == shown ? View.VISIBLE : View.GONE, tutorial.findViewById(panel).getVisibility());
        }
    }

    @Test
    public void threePanelsThenLogInAndNotShownAgain() {
        App.server();
        Robolectric.buildActivity(SplashActivity.class).setup();
        TutorialActivity tutorial = App.next(TutorialActivity.class);
        assertShown(tutorial, R.id.tutorial_1);
        tap(tutorial.findViewById(R.id.tutorial_1_btn));
        assertShown(tutorial, R.id.tutorial_2);
        tap(tutorial.findViewById(R.id.tutorial_2_btn));
        assertShown(tutorial, R.id.tutorial_3);
        tap(tutorial.findViewById(R.id.tutorial_3_btn));
        App.next(LogInActivity.class);

        // Launching again must reach log-in directly, which shows the tutorial is remembered as
        // seen.
        launch();
        App.next(LogInActivity.class);
    }
}
