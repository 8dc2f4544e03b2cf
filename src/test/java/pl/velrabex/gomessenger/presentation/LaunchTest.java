package pl.velrabex.gomessenger.presentation;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TutorialActivity;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private static void launch() {
        Intent launcher = App.application().getPackageManager()
                .getLaunchIntentForPackage(App.application().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    @Test
    public void freshInstallReachesTheTutorial() {
        App.server();
        launch();
        App.next(TutorialActivity.class);
    }

    @Test
    public void signedInUserReachesHome() {
        App.signedInUser("misty", "blue");
        launch();
        App.next(HomeActivity.class);
    }
}
