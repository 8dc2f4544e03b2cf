/*
 * Stand-in for Play services' GoogleApiClient (the library can't be had here). It connects without
 * the Play services app, so connecting never fails. A client built with enableAutoManage connects
 * when its activity starts and disconnects when it stops, until the activity is destroyed.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

    private boolean connected;

    private GoogleApiClient() {
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * No account is remembered between sign-ins here (the account is the device's setting), so
     * this only reconnects.
     */
    public void clearDefaultAccountAndReconnect() {
        disconnect();
        connect();
    }

    public interface ConnectionCallbacks {

        void onConnected(Bundle bundle);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {

        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static final class Builder {

        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
        }

        /**
         * The listener is not kept: connecting never fails here.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            autoManageActivity = activity;
            return this;
        }

        /**
         * Type-only: no API here reads its options.
         */
        public <O> Builder addApi(Api<O> api, O options) {
            return this;
        }

        public GoogleApiClient build() {
            GoogleApiClient client = new GoogleApiClient();
            if (autoManageActivity != null) {
                manage(client, autoManageActivity);
            }
            return client;
        }

        private static void manage(final GoogleApiClient client, final Activity activity) {
            final Application application = activity.getApplication();
            application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityStarted(Activity started) {
                    if (started == activity) {
                        client.connect();
                    }
                }

                @Override
                public void onActivityStopped(Activity stopped) {
                    if (stopped == activity) {
                        client.disconnect();
                    }
                }

                @Override
                public void onActivityDestroyed(Activity destroyed) {
                    if (destroyed == activity) {
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }

                @Override
                public void onActivityCreated(Activity created, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityResumed(Activity resumed) {
                }

                @Override
                public void onActivityPaused(Activity paused) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }
            });
        }
    }
}
