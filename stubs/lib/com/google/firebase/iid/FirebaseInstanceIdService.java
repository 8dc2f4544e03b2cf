/*
 * Stand-in for Firebase's FirebaseInstanceIdService (the AndroidX-only library can't be used here):
 * a plain Android service whose onTokenRefresh the host calls (a run or a test does the host's
 * part). It binds to nothing.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
