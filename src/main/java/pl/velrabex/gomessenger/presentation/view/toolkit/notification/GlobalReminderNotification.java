/*
 * Posts a reminder titled with the app name and showing the raw message body; tapping it opens the
 * global chat above the home screen. It skips deserializing, counting and actions. It relies on
 * the context field set by createAndShowNotification for the pending intent and the builder.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;

public class GlobalReminderNotification extends PushNotificationWrapper {

    @Override
    public void createNotification(Context context, String messageBody) {
        // CLEAR_TOP with SINGLE_TOP hands this intent to a global chat already at the top instead
        // of stacking another instance.
        Intent intent = new Intent()
                .putExtra("extra_load_data", true)
                .setClass(context, GlobalChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Each reminder replaces the previous one.
        final int notificationId = NotificationWrapper.ID_REMINDER_GLOBAL_PUSH;
        final String title = context.getString(R.string.app_name);
        Intent chatListIntent = new Intent(context, HomeActivity.class);
        // HomeActivity comes first, so Back from the chat returns to the home screen.
        Intent[] intents = new Intent[]{chatListIntent, intent};
        final PendingIntent cIntent = createPendingIntent(notificationId, intents);
        final Notification notification = notificationCreateObject(title, messageBody, cIntent);
        NotificationManagerCompat.from(context).notify(notificationId, notification);
    }
}
