/*
 * Sends the current Firebase instance token to the server. PokeChatInstanceIdService starts it on
 * each token refresh. onHandleIntent reads the token, logs a second analytics event when Fabric is
 * running, and passes the token to the presenter. Errors appear as a toast, and success triggers
 * nothing.
 */
package pl.velrabex.gomessenger.presentation.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.google.firebase.iid.FirebaseInstanceId;

import io.fabric.sdk.android.Fabric;

import javax.inject.Inject;

import pl.velrabex.gomessenger.presentation.AndroidApplication;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerRefreshTokenComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RefreshTokenModule;
import pl.velrabex.gomessenger.presentation.presenter.RefreshGoogleTokenPresenter;
import pl.velrabex.gomessenger.presentation.view.views.RefreshTokenView;

/**
 * Service responsible for informing server about any ID token refresh event.
 * Implements {@link RefreshTokenView} interface.
 */
public class UpdateTokenIntentService extends IntentService implements RefreshTokenView {

    /**
     * Set by the injection in onCreate, which must finish before onHandleIntent uses it.
     */
    @Inject RefreshGoogleTokenPresenter presenter;

    public UpdateTokenIntentService() {
        super(UpdateTokenIntentService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidApplication application = (AndroidApplication) getApplication();
        DaggerRefreshTokenComponent.builder()
                .applicationComponent(application.getApplicationComponent())
                .refreshTokenModule(new RefreshTokenModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The starting intent carries no data; the token is read from FirebaseInstanceId on each
        // call.
        String token = FirebaseInstanceId.getInstance().getToken();
        if (Fabric.isInitialized()) {
            // Paired with the "Token refresh (1)" event from PokeChatInstanceIdService, so the two
            // counts show how many refreshes reached this step.
            Answers.getInstance().logCustom(
                    new CustomEvent("Token refresh (2)")
            );
        }

        presenter.refreshToken(token);
    }

    @Override
    public void displayError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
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
     * Success callback; nothing is shown or stored once the presenter reports the token as
     * updated.
     */
    @Override
    public void tokenUpdated() {

    }
}
