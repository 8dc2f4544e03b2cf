/*
 * Base for push notifications. createAndShowNotification stores the context and calls the
 * subclass's createNotification, which builds intents and may finish in createNotificationBase.
 * That method wraps the intents in a PendingIntent keyed by the notification id, builds a
 * high-priority notification and posts it under that id. The helpers read the stored context
 * field, so they work only after createAndShowNotification has set it.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompat.Action;
import android.support.v4.app.NotificationManagerCompat;

import pl.velrabex.gomessenger.presentation.R;

public abstract class PushNotificationWrapper {

    /**
     * Set on each createAndShowNotification call; the helpers use this field, not the context
     * passed to createNotification.
     */
    Context context;

    public void createAndShowNotification(final Context context, final String messageBody) {
        this.context = context;
        createNotification(context, messageBody);
    }

    public abstract void createNotification(Context context, String messageBody);

    /**
     * Posting under an id that is already shown replaces that notification; actions may be empty.
     */
    protected void createNotificationBase(final int notificationId, final String title, final String messageBody,
                                          final Intent[] intents, final Action... actions) {
        final PendingIntent cIntent = createPendingIntent(notificationId, intents);
        final Notification notification = notificationCreateObject(title, messageBody, cIntent, actions);
        NotificationManagerCompat.from(context).notify(notificationId, notification);
    }

    protected PendingIntent createPendingIntent(final int notificationId, final Intent[] intents) {
        // The id doubles as request code, and FLAG_CANCEL_CURRENT cancels a matching earlier
        // PendingIntent so the new one carries the current extras. The intents form a back stack
        // with the last one on top.
        return PendingIntent.getActivities(context, notificationId, intents, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    protected Notification notificationCreateObject(final String title, final String messageBody, final PendingIntent cIntent, final Action... actions) {
        // On API 21 and later the notification gets expandable big text and joins
        // NOTIFICATION_GROUP; older versions get only the base builder.
        final boolean isApi21 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        return isApi21 ? buildNotificationLollipop(title, messageBody, cIntent, actions) : buildPreLollipopNotification(title, messageBody, cIntent, actions);
    }

    protected Intent createNotificationIntent(Class activityClass) {
        // setClass reads the context field, so this works only once createAndShowNotification has
        // run.
        return new Intent()
                .putExtra("extra_load_data", true)
                .setClass(context, activityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    private Notification buildNotificationLollipop(final String title, final String messageBody, final PendingIntent cIntent, final Action... actions) {
        // setGroupSummary(false) makes each notification a member of the group rather than its
        // summary.
        NotificationCompat.Builder builder = baseNotification(title, messageBody, cIntent)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .setBigContentTitle(title)
                        .bigText(messageBody))
                .setGroup(NotificationWrapper.NOTIFICATION_GROUP)
                .setGroupSummary(false);

        return addActions(builder, actions).build();
    }

    private Notification buildPreLollipopNotification(final String title, final String messageBody, final PendingIntent cIntent, final Action... actions) {
        final NotificationCompat.Builder builder = baseNotification(title, messageBody, cIntent);
        return addActions(builder, actions).build();
    }

    private NotificationCompat.Builder baseNotification(final String title, final String messageBody, final PendingIntent cIntent) {
        // Auto-cancel removes the notification when tapped. setOnlyAlertOnce limits sound and
        // lights to the first post, not to updates under the same id. setLocalOnly keeps it off
        // bridged devices.
        return new android.support.v7.app.NotificationCompat.Builder(context)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.notification_icon)
                .setContentText(messageBody)
                .setContentTitle(title)
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_LIGHTS)
                .setContentIntent(cIntent)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setOnlyAlertOnce(true)
                .setLocalOnly(true);
    }

    private NotificationCompat.Builder addActions(final NotificationCompat.Builder builder, final Action... actions) {
        // Calling with no actions passes an empty array, not null; the check covers an explicit
        // null.
        if (actions != null) {
            for (final Action action : actions) {
                builder.addAction(action);
            }
        }
        return builder;
    }
}
