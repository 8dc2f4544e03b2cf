/*
 * Follows the chain of screens one at a time. Each screen is built from the intent that started
 * it. The main looper is then run in half-second steps for up to three seconds of wall time,
 * waiting for the next started activity. The last screen built, after which nothing new started
 * within that window, is drawn and saved.
 */
package pl.velrabex.gomessenger.presentation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (`mvn -B test -Dtest=StartApp`): starts the server stand-in, launches
 * the app through its launcher intent as Android would, follows the screens it opens until it
 * settles, prints that screen and saves a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        App.server();
        Intent intent = App.application().getPackageManager()
                .getLaunchIntentForPackage(App.application().getPackageName());
        Activity screen = null;
        while (intent != null) {
            // The class named by the intent's component is loaded and checked with asSubclass,
            // which throws ClassCastException for a non-Activity; the intent is passed in so the
            // screen can read its extras.
            screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            // The three-second limit is wall-clock time, measured separately from the looper time
            // idled inside the loop.
            long settled = System.currentTimeMillis() + 3000;
            intent = null;
            while (intent == null && System.currentTimeMillis() < settled) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // The short real sleep gives work on other threads time to post back to the main
                // looper before the next check.
                Thread.sleep(100);
                // getNextStartedActivity takes only the first started activity; any others started
                // in the same window are not followed.
                intent = shadowOf(App.application()).getNextStartedActivity();
            }
        }
        View root = screen.getWindow().getDecorView();
        // The decor view has a size only after setup has laid it out under the configured screen
        // qualifiers, and createBitmap throws on a zero width or height.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The app is on " + screen.getClass().getSimpleName() + "; picture: " + file.getAbsolutePath());
    }
}
