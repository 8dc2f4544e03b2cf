/*
 * Reacts to Firebase issuing a new instance token. It logs an analytics event when Fabric is
 * running, then hands the server update to UpdateTokenIntentService.
 */
package pl.velrabex.gomessenger.presentation.services;

import android.content.Intent;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.iid.FirebaseInstanceIdService;

import io.fabric.sdk.android.Fabric;

/**
 * Service responsible for refreshing Google ID token.
 */
public class PokeChatInstanceIdService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        if (Fabric.isInitialized()) {
            Answers.getInstance().logCustom(new CustomEvent("Token refresh (1)"));
        }
        // The token is not read or passed here; the started service fetches it itself.
        Intent serviceIntent = new Intent(this, UpdateTokenIntentService.class);
        startService(serviceIntent);
    }
}
