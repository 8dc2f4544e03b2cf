package pl.velrabex.gomessenger.presentation;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.concurrent.Callable;

import chatserver.ChatServer;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.internal.di.components.ApplicationComponent;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the app as Robolectric hosts it, against the server stand-in in stubs/server.
 */
public final class App {

    /** The location permissions the screens ask for. */
    public static final String[] LOCATION = {
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private App() {
    }

    public static AndroidApplication application() {
        return (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    public static ApplicationComponent component() {
        return application().getApplicationComponent();
    }

    public static ChatServer server() {
        try {
            return ChatServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new user on the server, signed in on this device as the log-in screen leaves it.
     */
    public static User signedInUser(String name, String team) {
        server();
        String unique = name + System.nanoTime();
        User user = component().userRepository()
                .signUpStandard(unique, "secret", unique + "@example.com", name, team, null, "pl", null, null)
                .toBlocking().single();
        component().commonRepository().preferencesSave("is_user_logged_in", true);
        return user;
    }

    /**
     * Makes the user the one signed in on this device (the sign-up password of signedInUser), and
     * returns the user as the server sends it.
     */
    public static User signIn(User user) {
        return component().userRepository().signInStandard(user.getUsername(), "secret", null, null, null)
                .toBlocking().single();
    }

    /** Signs the user out on the server only: the app still holds the token the server forgot. */
    public static void forgetToken(User user) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)
                new URL("https://default.chatservice.example/api/v1/users/sign-out").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer " + user.getAccessToken());
        assertEquals(200, connection.getResponseCode());
    }

    /**
     * Runs the main looper, and its delayed tasks, until the condition holds or 10 s have passed.
     */
    public static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out");
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that next() started last, to take through pause and resume as Android does. */
    public static ActivityController<?> shown;

    /**
     * Waits for the app to start its next screen and returns it, started as Android would. Started
     * intents without a component are passed over: they are no screen of the app (Robolectric
     * records a permission request as one, and a sign-in with Google or Facebook is another).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Class<T> expected) {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            do {
                started[0] = shadowOf(application()).getNextStartedActivity();
            } while (started[0] != null && started[0].getComponent() == null);
            return started[0] != null;
        });
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        shown = Robolectric.buildActivity(expected, started[0]).setup();
        return (T) shown.get();
    }

    /** A new start of the app from the launcher; the screens started before are put aside. */
    public static void launch() {
        shadowOf(application()).clearNextStartedActivities();
        Intent launcher = application().getPackageManager().getLaunchIntentForPackage(application().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
    }

    /**
     * A tap, as the user makes it. The main looper runs first: ButterKnife takes one click until it
     * has run, and its switch is static, so shared with the tests before. The screens started so
     * far (and their permission requests) are put aside, so that what is started next comes from
     * the tap, and the frame ends, which lets the next tap through.
     */
    public static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(application()).clearNextStartedActivities();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** The text field of the screen's TextInputLayout with this id. */
    public static EditText field(Activity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getEditText();
    }

    public static void type(Activity screen, int field, String text) {
        field(screen, field).setText(text);
    }

    /** The error the screen's TextInputLayout with this id shows. */
    public static CharSequence error(Activity screen, int field) {
        return ((TextInputLayout) screen.findViewById(field)).getError();
    }

    /** Whether a TextView shown on the screen shows the text. */
    public static boolean shows(Activity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Waits for a MaterialDialog to show and returns it. */
    public static MaterialDialog shownDialog() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    /** Whether the app logged the event to Answers. */
    public static boolean logged(String event) {
        return ShadowLog.getLogsForTag("Answers").stream().anyMatch(log -> log.msg.startsWith(event));
    }

    /** Runs the service the app has just started, as Android would. */
    public static void runNextService(Class<? extends Service> expected) {
        Intent intent = shadowOf(application()).getNextStartedService();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Robolectric.buildService(expected, intent).create().startCommand(0, 1);
    }

    /** Settings, opened from Home's menu. */
    public static SettingsActivity settingsFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_settings);
        return next(SettingsActivity.class);
    }

    /** Taps the row of the settings list at this position, once it is there. */
    public static void tapSettingsRow(SettingsActivity settings, int position) {
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.settings_list);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    public static LocationManager locationManager() {
        return (LocationManager) application().getSystemService(Context.LOCATION_SERVICE);
    }

    public static Location gpsFix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    /**
     * A location fix at 52.23, 21.01 on Robolectric's location manager, and the permission to read
     * it.
     */
    public static void here() {
        shadowOf(application()).grantPermissions(LOCATION);
        shadowOf(locationManager()).setLastKnownLocation(LocationManager.GPS_PROVIDER, gpsFix(52.23, 21.01));
    }

    /** A message hash the server has not seen. */
    public static String hash() {
        return "h" + System.nanoTime();
    }

    /**
     * The global chat as Home opens it, with a location.
     */
    public static GlobalChatActivity globalChat() {
        here();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onTrainersNearbyClicked();
        return next(GlobalChatActivity.class);
    }

    /**
     * The chat's row that shows this text (null if none), scrolling the list to it if it is out of
     * sight.
     */
    public static View row(Activity chat, String text) {
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_messages_list);
        for (int position = -1; position < list.getAdapter().getItemCount(); position++) {
            if (position >= 0) {
                list.scrollToPosition(position);
            }
            // lays out what the adapter holds now, without running the main looper (which would
            // deliver the server's answers too)
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView body = (TextView) list.getChildAt(i).findViewById(R.id.message_body_label);
                if (body != null && text.contentEquals(body.getText())) {
                    return list.getChildAt(i);
                }
            }
        }
        return null;
    }

    /** The drawable resource of the status icon of the chat's row that shows this text. */
    public static int statusIcon(Activity chat, String text) {
        View row = row(chat, text);
        assertNotNull(text, row);
        return shadowOf(((ImageView) row.findViewById(R.id.audio_refresh)).getDrawable()).getCreatedFromResId();
    }
}
