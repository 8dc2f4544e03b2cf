/*
 * Builds a friend-invitation push notification from a serialized user payload. createNotification
 * deserializes messageData into a UserEntity and maps it to a domain User. It formats the body
 * with that user's username and passes the title, body, a one-element HomeActivity Intent array
 * and two actions to the inherited createNotificationBase. Each action wraps a PendingIntent that
 * starts PushActionsHandlerIntentService with an action string and the inviting user's id under
 * "user_id_extra".
 */
package pl.velrabex.gomessenger.presentation.view.toolkit.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.mapper.UserMapper;
import pl.velrabex.gomessenger.data.toolkit.CommonSerializer;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.services.PushActionsHandlerIntentService;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;

public class UserInvitationNotification extends PushNotificationWrapper {

    /**
     * Creates user invitation to friends notification.
     *
     * @param context     context
     * @param messageData message data
     */
    @Override
    public void createNotification(final Context context, final String messageData) {
        final User user = buildUser(messageData);
        Intent[] intents = new Intent[]{new Intent(context, HomeActivity.class)};
        String title = context.getString(R.string.app_name);
        String body = context.getString(R.string.friend_invitation_notification_body, user.getUsername());
        // The same user id is passed as the first argument here and is the request code of both
        // action PendingIntents.
        createNotificationBase(user.getId(), title, body, intents, invitationActions(user.getId()));
    }

    /**
     * Deserializes the raw payload into the data-layer entity first, then converts it to the
     * domain User that the text and actions read from.
     */
    private User buildUser(String messageData) {
        CommonSerializer<UserEntity> serializer = new CommonSerializer<>();
        UserEntity entity = serializer.deserialize(messageData, UserEntity.class);
        return new UserMapper().transform(entity);
    }

    private NotificationCompat.Action[] invitationActions(int userId) {
        return new NotificationCompat.Action[]{
                acceptInvitationAction(userId),
                revokeInvitationAction(userId)
        };
    }

    private NotificationCompat.Action acceptInvitationAction(int userId) {
        Intent accept = actionIntent(userId, "accept_invitation_action");
        // Accept and revoke share the request code userId but differ in Intent action, so for user
        // 42 they are two distinct PendingIntents; FLAG_CANCEL_CURRENT replaces only an earlier
        // one with the same action and request code, such as the accept intent of a previous
        // invitation from user 42.
        PendingIntent acceptPI =
                PendingIntent.getService(context, userId, accept,
                        PendingIntent.FLAG_CANCEL_CURRENT);
        // An icon argument of 0 passes no drawable resource, so the action is described only by
        // its localized label.
        return new NotificationCompat.Action.Builder(0,
                context.getString(R.string.invitation_accept), acceptPI).build();
    }

    private NotificationCompat.Action revokeInvitationAction(int userId) {
        Intent revoke = actionIntent(userId, "revoke_invitation_action");
        PendingIntent revokePI =
                PendingIntent.getService(context, userId, revoke,
                        PendingIntent.FLAG_CANCEL_CURRENT);
        return new NotificationCompat.Action.Builder(0,
                context.getString(R.string.invitation_revoke), revokePI).build();
    }

    /**
     * The action string and the "user_id_extra" key must match what
     * PushActionsHandlerIntentService reads to tell accept from revoke and find the user.
     */
    private Intent actionIntent(int userId, String action) {
        return new Intent(context, PushActionsHandlerIntentService.class)
                .setAction(action)
                .putExtra("user_id_extra", userId);
    }
}
