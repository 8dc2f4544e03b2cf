/*
 * Turns incoming Firebase data messages into system notifications: onMessageReceived reads the
 * "type" and "body" fields, and a per-type handler builds the text, a tap target and, for
 * invitations, accept and revoke buttons. Every handler ends in the same chain of
 * createPendingIntent, notificationCreateObject and NotificationManagerCompat.notify, with the
 * notification id also used as the pending intent's request code. A tap opens a two-activity stack
 * with HomeActivity beneath the target screen. Invitation buttons start
 * PushActionsHandlerIntentService, which later cancels the notification through clearNotification
 * using the same user id.
 */
package pl.velrabex.gomessenger.presentation.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SingleChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TeamChatActivity;
import pl.velrabex.gomessenger.presentation.view.enums.NotificationType;

import timber.log.Timber;

/**
 * Turns data messages into notifications by their "type" field. Private and invitation
 * notifications use the sender's user id as notification id, pokémon ones their channel's id.
 * Reminders use fixed ids.
 */
public class PokeChatMessagingService extends FirebaseMessagingService {

    /**
     * Keyed by "private<userId>", "team9090" or "global9091"; each GroupItem holds the first id
     * stored for its key and a running count of messages. As an instance field, the counts last
     * only as long as this service object.
     */
    Map<String, GroupItem> notificationCount = new HashMap<>();

    /**
     * Group key set on every notification built on API 21 and later so the system can bundle them;
     * none of them is marked as the group summary.
     */
    private static final String NOTIFICATION_GROUP = "notification_group";
    /**
     * These two ids form map keys, and the pokémon notifications of each channel are posted under
     * them.
     */
    private static final int TEAM_DEFAULT_ID = 9090;
    private static final int GLOBAL_DEFAULT_ID = 9091;

    /**
     * Reminder ids serve as both notification id and request code, so each new reminder of a kind
     * replaces the previous one of that kind while the team and global reminders stay apart.
     */
    public static final int ID_REMINDER_TEAM_PUSH = -1;
    public static final int ID_REMINDER_GLOBAL_PUSH = 0;

    /**
     * Intent actions for the two invitation buttons; PushActionsHandlerIntentService switches on
     * these exact strings.
     */
    public static final String REVOKE_INVITATION_ACTION = "revoke_invitation_action";
    public static final String ACCEPT_INVITATION_ACTION = "accept_invitation_action";

    /**
     * Extra carrying the inviter's id to PushActionsHandlerIntentService, which also uses it to
     * cancel the invitation notification.
     */
    public static final String USER_ID_EXTRA = "user_id_extra";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // The "type" value picks the handler and "body" is the payload that NotificationType
        // parses into a Message or User; a type matching none of the six branches posts nothing.
        NotificationType type = NotificationType.typeForName(remoteMessage.getData().get("type"));
        String body = remoteMessage.getData().get("body");

        Timber.d("onMessageReceived: BODY: %s", body);

        if (type == NotificationType.private_group) {
            messagePrivateHandle(type, body);
        } else if (type == NotificationType.user_invitation) {
            friendInvitationHandle(type, body);
        } else if (type == NotificationType.global_reminder) {
            messageGlobalReminderHandle(body);
        } else if (type == NotificationType.team_reminder) {
            messageTeamReminderHandle(body);
        } else if (type == NotificationType.global_pokemon) {
            messageGlobalPokemonHandle(type, body);
        } else if (type == NotificationType.team_pokemon) {
            messageTeamPokemonHandle(type, body);
        }
    }

    private void messageGlobalReminderHandle(String message) {
        // Reminders carry no parsed message: the raw body becomes the text and the app name the
        // title. extra_load_data asks the chat screen to reload, and CLEAR_TOP with SINGLE_TOP
        // reuses an existing GlobalChatActivity instead of stacking another copy.
        Intent globalIntent = new Intent()
                .putExtra("extra_load_data", true)
                .setClass(this, GlobalChatActivity.class)
                .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                );

        String title = getString(R.string.app_name);
        Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
        // Home goes first so pressing back from the chat lands on HomeActivity rather than leaving
        // the app.
        Intent[] activities = {homeIntent, globalIntent};
        PendingIntent cIntent = createPendingIntent(ID_REMINDER_GLOBAL_PUSH, activities);

        Notification notification = notificationCreateObject(title, message, cIntent);
        NotificationManagerCompat.from(this).notify(ID_REMINDER_GLOBAL_PUSH, notification);
    }

    /**
     * Same steps as the global reminder, but it opens TeamChatActivity and posts under the team
     * reminder id.
     */
    private void messageTeamReminderHandle(String message) {
        Intent teamIntent = new Intent()
                .putExtra("extra_load_data", true)
                .setClass(this, TeamChatActivity.class)
                .addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP
                );

        String title = getString(R.string.app_name);
        Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
        Intent[] activities = {homeIntent, teamIntent};
        PendingIntent cIntent = createPendingIntent(ID_REMINDER_TEAM_PUSH, activities);

        Notification notification = notificationCreateObject(title, message, cIntent);
        NotificationManagerCompat.from(this).notify(ID_REMINDER_TEAM_PUSH, notification);
    }

    /**
     * Parses the body and posts under the sender's id, with their username as title and the
     * message text as body. A second message from the same sender replaces the shown notification
     * because the id repeats, while the stored count grows. Example: two messages from user 7 give
     * key "private7" holding GroupItem(7, 2).
     */
    private void messagePrivateHandle(NotificationType channel, String data) {
        Message message = channel.buildMessage(data);

        assert null != message;

        int userId = message.getUser().getId();

        Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
        Intent[] activities = {homeIntent, createNotificationIntent(message)};
        putOrIncrementGroupItem(String.format(Locale.getDefault(), "private%d", userId), userId);
        createNotification(userId, message.getUser().getUsername(), message.getMessage(), activities);
    }

    private void messageTeamPokemonHandle(NotificationType channel, String data) {
        Message message = channel.buildMessage(data);

        assert null != message;

        int userId = message.getUser().getId();

        Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
        Intent[] activities = {homeIntent, createNotificationIntent(TeamChatActivity.class)};
        // All team pokémon alerts share one key and one notification, posted under the team's id,
        // so they replace neither a private message nor an invitation from the same sender.
        putOrIncrementGroupItem(String.format(Locale.getDefault(), "team%d", TEAM_DEFAULT_ID), userId);
        // The message text itself is not shown; the sender's name is the title and a fixed
        // "pokémon nearby" string is the body.
        String body = getString(R.string.pokemon_nearby);

        createNotification(TEAM_DEFAULT_ID, message.getUser().getUsername(), body, activities);
    }

    /**
     * Mirror of the team handler for the global channel: key "global9091", notification id 9091,
     * and a tap opens GlobalChatActivity.
     */
    private void messageGlobalPokemonHandle(NotificationType channel, String data) {
        Message message = channel.buildMessage(data);

        assert null != message;

        int userId = message.getUser().getId();

        Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
        Intent[] activities = {homeIntent, createNotificationIntent(GlobalChatActivity.class)};
        putOrIncrementGroupItem(String.format(Locale.getDefault(), "global%d", GLOBAL_DEFAULT_ID), userId);
        String body = getString(R.string.pokemon_nearby);

        // Posted under the global id, as the team alerts are under the team's.
        createNotification(GLOBAL_DEFAULT_ID, message.getUser().getUsername(), body, activities);
    }

    /**
     * An invitation tap opens only HomeActivity; the accept and revoke buttons added here use the
     * inviter's id for their own pending intents too.
     */
    private void friendInvitationHandle(NotificationType type, String body) {
        User user = type.buildUser(body);

        Intent[] activities = {new Intent(getApplicationContext(), HomeActivity.class)};
        String title = getString(R.string.app_name);
        // The inviter's username fills the placeholder in the localized body string.
        String content = getString(R.string.friend_invitation_notification_body, user.getUsername());

        createNotification(user.getId(), title, content, activities, invitationActions(user.getId()));
    }

    private NotificationCompat.Action[] invitationActions(int userId) {
        return new NotificationCompat.Action[]{acceptInvitationAction(userId), revokeInvitationAction(userId)};
    }

    /**
     * Shared tail for the private, pokémon and invitation handlers. Calling notify with an id that
     * is already on screen updates that entry in place instead of adding a new one.
     */
    private void createNotification(int notificationId, String title, String body, Intent[] activities, NotificationCompat.Action... actions) {
        PendingIntent contentIntent = createPendingIntent(notificationId, activities);
        Notification notification = notificationCreateObject(title, body, contentIntent, actions);
        NotificationManagerCompat.from(this).notify(notificationId, notification);
    }

    /**
     * FLAG_CANCEL_CURRENT drops any earlier pending intent with the same request code and matching
     * intents and creates a new one, so extras such as the user name are never stale.
     */
    private PendingIntent createPendingIntent(int requestCode, Intent[] intents) {
        return PendingIntent.getActivities(this, requestCode,
                intents, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    private Notification notificationCreateObject(String title, String body, PendingIntent cIntent, NotificationCompat.Action... actions) {
        // Big-text style and grouping are applied only from API 21; older devices get the plain
        // base notification with the same actions.
        boolean isApi21 = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

        return isApi21
                ? buildNotificationLollipop(title, body, cIntent, actions)
                : buildPreLollipopNotification(title, body, cIntent, actions);
    }

    /**
     * Cancels by id only, so callers must pass the id the notification was posted under, such as
     * the user id for invitations.
     */
    public static void clearNotification(Context context, int notificationId) {
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

    /**
     * These extras tell SingleChatActivity which conversation to open; both come from the
     * message's sender.
     */
    private Intent createNotificationIntent(Message message) {
        return new Intent()
                .putExtra("extra_user_id", message.getUser().getId())
                .putExtra("extra_user_name", message.getUser().getUsername())
                .putExtra("extra_load_data", true)
                .setClass(this, SingleChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    /**
     * For channel screens that need only the reload flag and no user extras.
     */
    private Intent createNotificationIntent(Class activityClass) {
        return new Intent()
                .putExtra("extra_load_data", true)
                .setClass(this, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private Notification buildNotificationLollipop(String title, String body, PendingIntent contentIntent, NotificationCompat.Action... actions) {
        // BigTextStyle lets long text expand. The cast keeps the v7 builder type after chaining,
        // because the inherited setters are declared to return the base builder.
        android.support.v7.app.NotificationCompat.Builder notificationBuilder = (android.support.v7.app.NotificationCompat.Builder) baseNotification(title, body, contentIntent)
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(body))
                .setGroup(NOTIFICATION_GROUP)
                .setGroupSummary(false);

        return addActions(notificationBuilder, actions).build();
    }

    private Notification buildPreLollipopNotification(String title, String body, PendingIntent contentIntent, NotificationCompat.Action... actions) {
        return addActions(baseNotification(title, body, contentIntent), actions).build();
    }

    /**
     * Settings shared by both API paths: auto-cancel on tap, high priority, sound and lights, and
     * only-alert-once so an update under an existing id does not alert again. Local-only keeps the
     * notification off bridged devices such as wearables.
     */
    private android.support.v7.app.NotificationCompat.Builder baseNotification(String title, String body, PendingIntent contentIntent) {
        return (android.support.v7.app.NotificationCompat.Builder) new android.support.v7.app.NotificationCompat.Builder(this)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.notification_icon)
                .setContentText(body)
                .setContentTitle(title)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentIntent(contentIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(Notification.CATEGORY_EVENT)
                .setOnlyAlertOnce(true)
                .setLocalOnly(true);
    };

    /**
     * Callers that pass no actions send an empty array; the null check also covers an explicit
     * null.
     */
    private android.support.v7.app.NotificationCompat.Builder addActions(android.support.v7.app.NotificationCompat.Builder builder, NotificationCompat.Action... actions) {
        if (null != actions) {
            for (NotificationCompat.Action action : actions) {
                builder.addAction(action);
            }
        }

        return builder;
    }

    /**
     * Both buttons use the user id as request code, but their intents differ in action, so the
     * system keeps two separate pending intents instead of one replacing the other.
     */
    private NotificationCompat.Action acceptInvitationAction(int userId) {
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), userId,
                actionIntent(userId, ACCEPT_INVITATION_ACTION), PendingIntent.FLAG_CANCEL_CURRENT);

        return new NotificationCompat.Action.Builder(
                0,
                getString(R.string.invitation_accept),
                pendingIntent)
                .build();
    }

    private NotificationCompat.Action revokeInvitationAction(int userId) {
        PendingIntent pendingIntent = PendingIntent.getService(getApplicationContext(), userId,
                actionIntent(userId, REVOKE_INVITATION_ACTION), PendingIntent.FLAG_CANCEL_CURRENT);

        return new NotificationCompat.Action.Builder(
                0,
                getString(R.string.invitation_revoke),
                pendingIntent)
                .build();
    }

    /**
     * The action string picks accept or revoke in the handler service; the extra names the
     * inviter.
     */
    private Intent actionIntent(int userId, String action) {
        return new Intent(getApplicationContext(), PushActionsHandlerIntentService.class)
                .setAction(action)
                .putExtra(USER_ID_EXTRA, userId);
    }

    /**
     * The id from the first call for a key is kept, and later calls only raise the count. Example:
     * team alerts from users 4 and then 9 leave "team9090" holding GroupItem(4, 2).
     */
    private void putOrIncrementGroupItem(String key, int notificationId) {
        if (notificationCount.containsKey(key)) {
            GroupItem item = notificationCount.get(key);
            item.count++;
            notificationCount.put(key, item);
        } else {
            GroupItem item = new GroupItem(notificationId, 1);
            notificationCount.put(key, item);
        }
    }

    /**
     * Mutable pair of a notification id and a message count; the no-argument constructor leaves
     * both at zero.
     */
    public static class GroupItem {
        public GroupItem() {
        }

        public GroupItem(int notificationId, int count) {
            this.notificationId = notificationId;
            this.count = count;
        }

        public int notificationId;
        public int count;

    }
}
