/*
 * Shared notification ids and intent keys, plus a process-wide singleton that counts posted
 * messages per key. clearNotification cancels a shown notification by its id and leaves the counts
 * untouched.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit.notification;

import android.content.Context;
import android.support.v4.app.NotificationManagerCompat;

import java.util.HashMap;
import java.util.Map;

import pl.velrabex.gomessenger.presentation.services.PokeChatMessagingService;

public class NotificationWrapper {
    /**
     * One notification slot covers all global messages and one all team messages; private messages
     * use the sender's user id instead.
     */
    public static final int GLOBAL_DEFAULT_ID = 9091;
    public static final int TEAM_DEFAULT_ID = 9090;
    public static final String ACCEPT_INVITATION_ACTION = "accept_invitation_action";
    public static final String REVOKE_INVITATION_ACTION = "revoke_invitation_action";
    public static final String USER_ID_EXTRA = "user_id_extra";
    public static final String NOTIFICATION_GROUP = "notification_group";
    /**
     * Reminders get their own ids, 0 and -1, so they never replace message notifications.
     */
    public static final int ID_REMINDER_GLOBAL_PUSH = 0;
    public static final int ID_REMINDER_TEAM_PUSH = -1;
    /**
     * Created lazily on the first getInstance call.
     */
    private static NotificationWrapper ourInstance;
    /**
     * Maps a key such as "private42" or "team9090" to its group item; nothing in this class
     * removes entries.
     */
    Map<String, PokeChatMessagingService.GroupItem> notificationCount;

    {
        notificationCount = new HashMap<>();
    }

    private NotificationWrapper() {
    }

    public static NotificationWrapper getInstance() {
        if (ourInstance == null) {
            ourInstance = new NotificationWrapper();
        }

        return ourInstance;
    }



    /**
     * An existing key only increments its count and ignores currentValue, while a new key starts
     * an item from currentValue and 1. Two calls with "private42" and 42 leave one item whose
     * count is 2.
     */
    public void putOrIncrementGroupItem(String key, int currentValue) {
        if (notificationCount.containsKey(key)) {
            PokeChatMessagingService.GroupItem groupItem = notificationCount.get(key);
            groupItem.count++;
            notificationCount.put(key, groupItem);
        } else {
            PokeChatMessagingService.GroupItem groupItem = new PokeChatMessagingService.GroupItem(currentValue, 1);
            notificationCount.put(key, groupItem);
        }
    }

    /**
     * notificationId must equal the id used when posting: the sender's user id, a channel's
     * default id, or a reminder constant.
     */
    public static void clearNotification(Context context, int notificationId) {
        NotificationManagerCompat.from(context).cancel(notificationId);
    }

}
