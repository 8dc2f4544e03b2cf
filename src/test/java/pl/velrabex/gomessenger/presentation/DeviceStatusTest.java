/*
 * Each test starts a service or a screen under Robolectric, then reads back through onServer what
 * the server keeps for the user's device: index 0 for the token, 1 for latitude and 2 for
 * longitude. Robolectric records a started service without running it, so runNextService runs each
 * one by hand. One test swaps RxJava's computation scheduler for a TestScheduler, and realClock
 * undoes that after every test.
 */
package pl.velrabex.gomessenger.presentation;

import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.services.PokeChatInstanceIdService;
import pl.velrabex.gomessenger.presentation.services.UpdateTokenIntentService;
import pl.velrabex.gomessenger.presentation.services.UpdateUserActivityStatusService;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import rx.Scheduler;
import rx.plugins.RxJavaPlugins;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.velrabex.gomessenger.presentation.App.LOCATION;
import static pl.velrabex.gomessenger.presentation.App.gpsFix;
import static pl.velrabex.gomessenger.presentation.App.locationManager;
import static pl.velrabex.gomessenger.presentation.App.runNextService;

/**
 * What the device tells the server in the background: its push token, that the user is active,
 * and where the user is.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {

    @After
    public void realClock() {
        // The schedulers hook is registered globally for the process, and Schedulers keeps the
        // schedulers it built; without both resets, later tests would time their delays on a clock
        // nothing advances.
        RxJavaPlugins.getInstance().reset();
        Schedulers.reset();
    }

    @Test
    public void tokenRefreshSendsTheInstallTokenToTheServer() {
        User misty = App.signedInUser("misty", "blue");

        // The token refresh starts UpdateTokenIntentService, which is then run by hand to send the
        // token.
        Robolectric.buildService(PokeChatInstanceIdService.class).create().get().onTokenRefresh();
        runNextService(UpdateTokenIntentService.class);

        String token = FirebaseInstanceId.getInstance().getToken();
        App.waitUntil(() -> token.equals(onServer(misty, 0)));
    }

    @Test
    public void openScreenPingsWithTheLocationAndAgainAfterTheDelay() {
        // rx's computation scheduler, which times the delay, runs on a clock the test moves
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.getInstance().registerSchedulersHook(new RxJavaSchedulersHook() {
            @Override
            public Scheduler getComputationScheduler() {
                return clock;
            }
        });
        // Registering the hook alone is not enough; Schedulers must drop its cached schedulers so
        // the computation scheduler it hands out is the test clock.
        Schedulers.reset();
        User misty = App.signedInUser("misty", "blue");
        shadowOf(App.application()).grantPermissions(LOCATION);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix(52.25, 21.0));
        Robolectric.buildActivity(HomeActivity.class).setup();

        runNextService(UpdateUserActivityStatusService.class);
        // The equals call is made on the constant, so a field the server has not yet filled, if it
        // is null, keeps the condition false instead of throwing.
        App.waitUntil(() -> Double.valueOf(52.25).equals(onServer(misty, 1)));
        assertEquals(21.0, onServer(misty, 2));

        // a minute after the ping the service tells the open screen, which starts it again
        App.waitUntil(() -> {
            // Each turn moves the test clock one minute and lets the looper run, and stops once
            // the service's next start has been recorded.
            clock.advanceTimeBy(1, TimeUnit.MINUTES);
            return shadowOf(App.application()).peekNextStartedService() != null;
        });
        runNextService(UpdateUserActivityStatusService.class);
    }

    @Test
    public void grantedLocationUpdatesReachTheScreen() {
        App.signedInUser("misty", "blue");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // The screen asked for the location permissions during setup; granting them is what lets
        // the simulated fix below reach it.
        answerPermissionRequest(home, PackageManager.PERMISSION_GRANTED);
        shadowOf(locationManager()).simulateLocation(gpsFix(50.06, 19.94));
        shadowOf(Looper.getMainLooper()).idle();
        // the screen keeps the update itself, not only the last known fix
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);

        assertEquals(50.06, home.getLocation().getLatitude(), 0);
        assertEquals(19.94, home.getLocation().getLongitude(), 0);
    }

    @Test
    public void refusedLocationShowsTheMessageAndUsesNoLocation() {
        App.signedInUser("misty", "blue");
        // The fix is set before the screen starts, so its absence on the screen afterwards comes
        // from the refusal alone.
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix(50.06, 19.94));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        answerPermissionRequest(home, PackageManager.PERMISSION_DENIED);

        assertEquals("Location permission revoked.", ShadowToast.getTextOfLatestToast());
        assertNull(home.getLocation());
    }

    /** The user answers the screen's request for the location permissions. */
    private static void answerPermissionRequest(HomeActivity home, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(LOCATION, request.requestedPermissions);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(App.application()).grantPermissions(LOCATION);
        }
        // There is one result per permission in LOCATION, in the same order.
        home.onRequestPermissionsResult(request.requestCode, LOCATION, new int[]{result, result});
    }

    /** The device token, latitude or longitude the server keeps for the user. */
    private static Object onServer(User user, int field) {
        return App.server().device(user.getId())[field];
    }
}
