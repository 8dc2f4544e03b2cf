package pl.velrabex.gomessenger.presentation;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import chatserver.ChatServer;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.services.PokeChatInstanceIdService;
import pl.velrabex.gomessenger.presentation.services.UpdateTokenIntentService;
import pl.velrabex.gomessenger.presentation.services.UpdateUserActivityStatusService;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the device tells the server in the background: its push token, that the user is active,
 * and where the user is.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceStatusTest {

    private static final String[] LOCATION = {
            "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};

    @Test
    public void tokenRefreshSendsTheInstallTokenToTheServer() {
        User misty = App.signedInUser("misty", "blue");

        Robolectric.buildService(PokeChatInstanceIdService.class).create().get().onTokenRefresh();
        runNextService(UpdateTokenIntentService.class);

        String token = FirebaseInstanceId.getInstance().getToken();
        App.waitUntil(() -> token.equals(onServer(misty, "deviceToken")));
    }

    @Test
    public void openScreenPingsWithTheLocationAndAgainAfterTheDelay() throws Exception {
        User misty = App.signedInUser("misty", "blue");
        shadowOf(App.application()).grantPermissions(LOCATION);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix(52.25, 21.0));
        Robolectric.buildActivity(HomeActivity.class).setup();

        runNextService(UpdateUserActivityStatusService.class);
        App.waitUntil(() -> Double.valueOf(52.25).equals(onServer(misty, "lat")));
        assertEquals(21.0, onServer(misty, "lng"));

        // a minute after the ping the service tells the open screen, which starts it again
        long end = System.currentTimeMillis() + 90_000;
        while (shadowOf(App.application()).peekNextStartedService() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
        }
        runNextService(UpdateUserActivityStatusService.class);
    }

    @Test
    public void grantedLocationUpdatesReachTheScreen() {
        App.signedInUser("misty", "blue");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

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
        home.onRequestPermissionsResult(request.requestCode, LOCATION, new int[]{result, result});
    }

    private static LocationManager locationManager() {
        return (LocationManager) App.application().getSystemService(Context.LOCATION_SERVICE);
    }

    private static Location gpsFix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /** Runs the service the app has just started, as Android would. */
    private static void runNextService(Class<? extends android.app.Service> expected) {
        Intent intent = shadowOf(App.application()).getNextStartedService();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(expected, intent).create().startCommand(0, 1);
    }

    /** A field of the user's record on the server stand-in, which keeps what the app sent. */
    private static Object onServer(User user, String field) throws Exception {
        ChatServer server = App.server();
        Field users = ChatServer.class.getDeclaredField("users");
        users.setAccessible(true);
        synchronized (server) {
            for (Object each : (List<?>) users.get(server)) {
                Field id = each.getClass().getDeclaredField("id");
                id.setAccessible(true);
                if (id.getInt(each) == user.getId()) {
                    Field value = each.getClass().getDeclaredField(field);
                    value.setAccessible(true);
                    return value.get(each);
                }
            }
        }
        return null;
    }
}
