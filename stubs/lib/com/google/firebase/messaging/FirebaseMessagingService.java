/*
 * Stand-in for Firebase's FirebaseMessagingService (the AndroidX-only library can't be used here):
 * a plain Android service whose onMessageReceived the host calls with a RemoteMessage (a run or a
 * test does the host's part). It binds to nothing.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
