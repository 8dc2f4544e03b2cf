/*
 * Stand-in for Play services' Google sign-in API (the library can't be had here). The sign-in
 * intent is started for result by the app and answered by the host (a test does the host's part).
 * The account that answers is the device's Google account, a setting: the JVM system properties
 * stub.google.id, stub.google.email and stub.google.idToken. When none of them is set there is no
 * account, and the result is a failed status.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";
    public static final int SIGN_IN_FAILED = 12500;

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(ACTION_SIGN_IN);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        String id = System.getProperty("stub.google.id");
        String email = System.getProperty("stub.google.email");
        String idToken = System.getProperty("stub.google.idToken");
        if (id == null && email == null && idToken == null) {
            return new GoogleSignInResult(null, new Status(SIGN_IN_FAILED, "No Google account on this device"));
        }
        return new GoogleSignInResult(new GoogleSignInAccount(id, email, idToken), new Status(0, null));
    }
}
