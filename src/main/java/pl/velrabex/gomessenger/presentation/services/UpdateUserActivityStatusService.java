/*
 * Pings the server with the user's activity status and, when the starting intent carries both
 * coordinates, their location. Each start command reads the extras and calls the presenter. When
 * the presenter reports success, a USER_PING_ACTION local broadcast goes out and the service stops
 * itself. Errors are ignored.
 */
package pl.velrabex.gomessenger.presentation.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import javax.inject.Inject;

import pl.velrabex.gomessenger.presentation.AndroidApplication;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerUpdateUserActivityStatusComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.UpdateUserActivityStatusModule;
import pl.velrabex.gomessenger.presentation.presenter.UpdateUserActivityStatusPresenter;
import pl.velrabex.gomessenger.presentation.view.views.UpdateUserActivityStatusView;

/**
 * Service updating the user's activity status, optionally with the current location.
 */
public class UpdateUserActivityStatusService extends Service implements UpdateUserActivityStatusView {

    /**
     * Local broadcast action sent after each successful ping; the two location keys name the
     * double extras that callers attach.
     */
    public static final String USER_PING_ACTION = "action_user_ping";
    public static final String LOCATION_LAT = "location_lat";
    public static final String LOCATION_LNG = "location_lng";

    @Inject UpdateUserActivityStatusPresenter presenter;

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidApplication application = (AndroidApplication) getApplication();
        DaggerUpdateUserActivityStatusComponent.builder()
                .applicationComponent(application.getApplicationComponent())
                .updateUserActivityStatusModule(new UpdateUserActivityStatusModule(this))
                .build().inject(this);
    }

    /**
     * As a plain Service this runs on the main thread. START_NOT_STICKY means the system does not
     * recreate it after it is killed unless start requests are still pending.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Double lat = null;
        Double lng = null;
        // Location is all or nothing: an intent with only location_lat sends null for both, so the
        // presenter never gets half a coordinate.
        if (canGetLocationValues(intent)) {
            lat = intent.getDoubleExtra(LOCATION_LAT, 0);
            lng = intent.getDoubleExtra(LOCATION_LNG, 0);
        }

        presenter.updateUserActivityStatus(lat, lng);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returning null makes the service start-only; binding to it gives no interface.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }

    private boolean canGetLocationValues(Intent intent) {
        return intent != null && intent.getExtras() != null
                && intent.getExtras().containsKey(LOCATION_LAT)
                && intent.getExtras().containsKey(LOCATION_LNG);
    }

    @Override
    public void displayError(String errorMessage) {
        // Silently do nothing.
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void unAuthorizedUserShowLoginScreen() {
        // Intentionally left empty.
    }

    /**
     * The status flag is not read; any success report triggers the broadcast and the stop.
     */
    @Override
    public void onPingSuccess(boolean status) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent(USER_PING_ACTION)
        );
        stopSelf();
    }

}
