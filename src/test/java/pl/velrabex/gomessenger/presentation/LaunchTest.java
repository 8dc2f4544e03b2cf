/*
 * Checks where App.launch leads: with only the server set up and no one signed in, it reaches the
 * tutorial, and with a signed-in user, it reaches Home.
 */
package pl.velrabex.gomessenger.presentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TutorialActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void freshInstallReachesTheTutorial() {
        App.server();
        App.launch();
        App.next(TutorialActivity.class);
    }

    @Test
    public void signedInUserReachesHome() {
        App.signedInUser("misty", "blue");
        App.launch();
        App.next(HomeActivity.class);
    }
}
