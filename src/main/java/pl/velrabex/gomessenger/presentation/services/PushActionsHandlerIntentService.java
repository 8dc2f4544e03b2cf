/*
 * Handles taps on the accept and revoke buttons of invitation notifications. Each intent gives an
 * action and an inviter id; the matching presenter call is made, and then the notification posted
 * under that id is cancelled. The presenter reports back through the PushActionsView methods: a
 * result shows a toast, broadcasts a home-screen refresh and stops the service, and errors show a
 * toast.
 */
package pl.velrabex.gomessenger.presentation.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.Toast;

import javax.inject.Inject;

import pl.velrabex.gomessenger.presentation.AndroidApplication;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerPushActionsComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.PushActionsModule;
import pl.velrabex.gomessenger.presentation.presenter.PushActionsPresenter;
import pl.velrabex.gomessenger.presentation.view.views.PushActionsView;

public class PushActionsHandlerIntentService extends IntentService implements PushActionsView {

    /**
     * Local broadcast action sent after an invitation is accepted or rejected, so a listening home
     * screen can reload its data.
     */
    public static final String INVITATION_REFRESH_HOME_ACTION = "refresh_home_screen";

    /**
     * Injected in onCreate, which runs before any intent reaches onHandleIntent.
     */
    @Inject PushActionsPresenter presenter;

    public PushActionsHandlerIntentService() {
        super("AcceptInvitationIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidApplication application = (AndroidApplication) getApplication();
        // The module receives this service as the view, so the presenter's callbacks land on the
        // methods below.
        DaggerPushActionsComponent.builder()
                .applicationComponent(application.getApplicationComponent())
                .pushActionsModule(new PushActionsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            // A missing extra yields 0.
            int userId = intent.getIntExtra(PokeChatMessagingService.USER_ID_EXTRA, 0);
            actionHandle(intent.getAction(), userId);
            // Cancels the invitation notification, which was posted under the same user id, as
            // soon as actionHandle returns.
            PokeChatMessagingService.clearNotification(this, userId);
        }
    }

    private void actionHandle(String action, int userId) {
        // An unrecognised action reaches default and does nothing, though the notification is
        // still cleared afterwards.
        switch (action) {
            case PokeChatMessagingService.ACCEPT_INVITATION_ACTION:
                presenter.acceptInvitation(userId);
                break;
            case PokeChatMessagingService.REVOKE_INVITATION_ACTION:
                presenter.rejectInvitation(userId);
                break;
            default:
                break;
        }
    }

    @Override
    public void displayError(String errorMessage) {
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void unAuthorizedUserShowLoginScreen() {
        // Intentionally left empty.
    }

    @Override
    public void onInvitationAccepted() {
        Toast.makeText(getContext(), R.string.friend_invitation_accepted, Toast.LENGTH_SHORT).show();
        refreshHome();
    }

    @Override
    public void onInvitationRejected() {
        Toast.makeText(getContext(), R.string.friend_invitation_revoked, Toast.LENGTH_SHORT).show();
        refreshHome();
    }

    /**
     * Notifies listeners through a local broadcast, then releases the presenter and stops the
     * service, so the presenter must not be used after this call.
     */
    private void refreshHome() {
        LocalBroadcastManager.getInstance(this).sendBroadcast(
                new Intent(INVITATION_REFRESH_HOME_ACTION)
        );
        presenter.destroy();
        stopSelf();
    }
}
