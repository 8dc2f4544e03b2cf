/*
 * A base activity for the app's screens that injects its dependencies and asks for location
 * permission. It keeps the latest location fix and starts UpdateUserActivityStatusService, adding
 * coordinates when a fix is known. While resumed, two local broadcast receivers are registered:
 * one restarts the status service, and the other shows a non-cancelable dialog that sends the user
 * to the splash screen. Location updates start in onResume and stop in onPause, but only after
 * permission was granted. Subclasses also get helpers for fragments, error snackbars, styled
 * action bar titles and a Play Services check.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.app.ActivityManager;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import io.nlopez.smartlocation.OnLocationUpdatedListener;
import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationParams;
import io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesWithFallbackProvider;

import javax.inject.Inject;

import pl.velrabex.gomessenger.presentation.AndroidApplication;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.ApplicationComponent;
import pl.velrabex.gomessenger.presentation.navigation.Navigator;
import pl.velrabex.gomessenger.presentation.services.UpdateUserActivityStatusService;
import pl.tajchert.nammu.Nammu;
import pl.tajchert.nammu.PermissionCallback;

import timber.log.Timber;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public abstract class DefaultActivity extends AppCompatActivity implements OnLocationUpdatedListener {
    /**
     * Request code handed to the Play Services error dialog in isGooglePlayAvailable.
     */
    private static final int GOOGLE_PLAY_SERVICES_REQUIRED = 0x65;

    @Inject
    Navigator navigator;

    View snackView;

    /**
     * Last fix delivered through onLocationUpdated; it stays null until the first update arrives,
     * and getLocation prefers it over a fresh last-known lookup.
     */
    Location currentLocation;
    /**
     * Written only by permissionCallback and false by default, so until permission is granted
     * onResume and onPause leave location updates alone and getLocation returns null.
     */
    boolean accessLocation;
    /**
     * These action strings must match the ones other code broadcasts through
     * LocalBroadcastManager, or the receivers never fire.
     */
    IntentFilter pingUserFilter = new IntentFilter("action_user_ping");
    IntentFilter versionOutdatedFilter = new IntentFilter("version_outdated");

    PermissionCallback permissionCallback = new PermissionCallback() {
        @Override
        public void permissionGranted() {
            // The flag is set before updates start so that later onResume calls restart them; LAZY
            // parameters request low-power, infrequent fixes.
            accessLocation = true;
            SmartLocation.with(DefaultActivity.this)
                    .location(new LocationGooglePlayServicesWithFallbackProvider(DefaultActivity.this))
                    .config(LocationParams.LAZY).start(DefaultActivity.this);
        }

        @Override
        public void permissionRefused() {
            Toast.makeText(DefaultActivity.this, "Location permission revoked.", Toast.LENGTH_SHORT).show();
            // Clearing the flag stops onPause from stopping updates that were never started, and
            // makes getLocation return null.
            accessLocation = false;
        }
    };

    BroadcastReceiver userPingBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each ping broadcast starts the status service again with whatever location is known
            // at that moment.
            createUserPingService(context);
        }
    };

    /**
     * The coordinates go in as double extras only when getLocation returns a fix; otherwise the
     * intent has no extras, so the service has to cope with their absence.
     */
    private void createUserPingService(Context context) {
        Location location = getLocation();
        if (location != null) {
            context.startService(new Intent(context, UpdateUserActivityStatusService.class)
                    .putExtra("location_lat", location.getLatitude())
                    .putExtra("location_lng", location.getLongitude()));
        } else {
            context.startService(new Intent(context, UpdateUserActivityStatusService.class));
        }
    }

    BroadcastReceiver versionOutdatedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, Intent intent) {
            new MaterialDialog.Builder(DefaultActivity.this)
                    .title(R.string.app_name)
                    .titleGravity(GravityEnum.CENTER)
                    .content(R.string.application_is_outdated_content)
                    .contentGravity(GravityEnum.CENTER)
                    .positiveText(R.string.download_newest_app_version)
                    .cancelable(false)
                    .positiveColorRes(R.color.pokeBlue)
                    .titleColorRes(android.R.color.black)
                    .contentColorRes(R.color.darkerGreenColor)
                    .btnStackedGravity(GravityEnum.CENTER)
                    .buttonsGravity(GravityEnum.CENTER)
                    .buttonRippleColorRes(R.color.pokeOrange)
                    .cancelable(false)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        // The navigator is given this activity's context and the flag true;
                        // finishing afterwards removes this screen from the back stack.
                        navigator.navigateToSplashAndCloseApp(context, true);
                        finish();
                    })
                    .build().show();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before anything uses navigator, including the outdated-version
        // dialog.
        getApplicationComponent().inject(this);
        // This is an exact class comparison, so subclasses of SplashActivity or TutorialActivity
        // still ask for permission and start the service.
        if (getClass() != SplashActivity.class && getClass() != TutorialActivity.class) {
            String[] perms = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"};
            Nammu.askForPermission(this, perms, permissionCallback);
            // If permission has not yet been granted here, accessLocation is still false and the
            // service starts without coordinates.
            if (!isMyServiceRunning(UpdateUserActivityStatusService.class))
                createUserPingService(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding the result lets Nammu invoke permissionCallback for the request it made in
        // onCreate.
        Nammu.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Adds rather than replaces, so repeated calls with the same container stack fragments inside
     * it.
     */
    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        fragmentTransaction.commit();
    }

    protected final boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE makes the scan cover every running service, and the match is made on
        // the fully qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onPause() {
        // Updates are stopped only when they could have been started, mirroring onResume.
        if (accessLocation)
            SmartLocation.with(this).location().stop();
        // Unregistering here pairs with the registration in onResume, so pings and the
        // outdated-version dialog are handled only by a resumed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(versionOutdatedReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(userPingBroadcastReceiver);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (accessLocation)
            SmartLocation.with(this).location(new LocationGooglePlayServicesWithFallbackProvider(this))
                    .config(LocationParams.LAZY).start(this);
        LocalBroadcastManager.getInstance(this).registerReceiver(userPingBroadcastReceiver, pingUserFilter);
        LocalBroadcastManager.getInstance(this).registerReceiver(versionOutdatedReceiver, versionOutdatedFilter);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply custom fonts to the views this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    protected ApplicationComponent getApplicationComponent() {
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    public void displayError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            // The snackbar anchor is looked up once and cached as the first child of the content
            // frame; if no content view exists yet, nothing is shown and the next call tries
            // again.
            if (snackView == null) {
                ViewGroup contentViewGroup = (ViewGroup) findViewById(android.R.id.content);
                if (contentViewGroup != null) {
                    snackView = contentViewGroup.getChildAt(0);
                }
            }
            if (snackView != null) {
                Snackbar snackbar = Snackbar.make(snackView, errorMessage, Snackbar.LENGTH_SHORT);
                snackbar.getView().setBackgroundResource(R.drawable.toast_bg);
                snackbar.show();
            }
        }
    }

    public void setUpActionBarTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            ActionBar actionBar = getSupportActionBar();
            // The title is uppercased and the whole text is spanned with the bold font whose asset
            // path comes from a string resource, e.g. "chats" shows as "CHATS".
            CalligraphyTypefaceSpan myTypefaceSpan = new CalligraphyTypefaceSpan(TypefaceUtils
                    .load(getAssets(), getString(R.string.font_cambay_bold)));
            SpannableStringBuilder sBuilder = new SpannableStringBuilder();
            sBuilder.append(title.toUpperCase());
            sBuilder.setSpan(myTypefaceSpan, 0, sBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            assert actionBar != null;
            actionBar.setTitle(sBuilder);
        } else {
            assert getSupportActionBar() != null;
            getSupportActionBar().setTitle(title);
        }
    }

    public boolean isGooglePlayAvailable() {
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        switch (status) {
            // A required update still counts as available; any other status shows the resolution
            // dialog and returns false.
            case ConnectionResult.SUCCESS:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                return true;
            default:
                GooglePlayServicesUtil.getErrorDialog(status, this, GOOGLE_PLAY_SERVICES_REQUIRED).show();
                return false;
        }
    }

    @Override
    public void onLocationUpdated(Location location) {
        Timber.d("onLocationUpdated: %s", location);
        currentLocation = location;
    }

    public Location getLocation() {
        // The GPS state is only logged and has no effect on the returned location.
        boolean gpsEnabled = SmartLocation.with(this).location().state().isGpsAvailable();
        Timber.d("getLocation: gps is enabled %s", gpsEnabled);
        if (!accessLocation)
            return null;
        // When no update has arrived yet, it falls back to SmartLocation's last known fix, which
        // may itself be null.
        return currentLocation != null ? currentLocation
                : SmartLocation.with(this).location().oneFix().getLastLocation();
    }

    public void unAuthorizedUserShowLoginScreen() {
        // Delegates to the navigator without finishing this activity.
        this.navigator.navigateToLoginView(this);
    }

}
