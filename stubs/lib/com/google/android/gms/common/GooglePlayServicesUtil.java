/*
 * Stand-in for Play services' GooglePlayServicesUtil (the library can't be had here). No Play
 * services app is on this machine, and the stand-ins offer none of its services (smartlocation's
 * fused location provider among them), so availability is SERVICE_MISSING: smartlocation then falls
 * back to the platform LocationManager. The error dialog tells which code it is about.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public final class GooglePlayServicesUtil {

    private GooglePlayServicesUtil() {
    }

    public static int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SERVICE_MISSING;
    }

    public static Dialog getErrorDialog(int errorCode, Activity activity, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Google Play services is not available (error " + errorCode + ").")
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
