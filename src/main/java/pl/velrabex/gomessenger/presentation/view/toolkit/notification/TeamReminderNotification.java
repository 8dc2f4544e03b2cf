/*
 * Posts a team reminder titled with the app name and showing the raw body; tapping it opens the
 * team chat above the home screen. ID_REMINDER_TEAM_PUSH serves as both request code and
 * notification id. So each reminder replaces the previous team reminder without touching message
 * notifications or counts.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TeamChatActivity;

public class TeamReminderNotification extends PushNotificationWrapper {

    @Override
    public void createNotification(Context context, String messageBody) {

        // CLEAR_TOP with SINGLE_TOP hands this intent to a team chat already on top instead of
        // stacking another.
        Intent intent = new Intent()
                .putExtra("extra_load_data", true)
                .setClass(context, TeamChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        final String title = context.getString(R.string.app_name);
        Intent chatListIntent = new Intent(context, HomeActivity.class);
        Intent[] intents = new Intent[]{chatListIntent, intent};
        // Depends on the context field set by createAndShowNotification.
        final PendingIntent cIntent = createPendingIntent(NotificationWrapper.ID_REMINDER_TEAM_PUSH, intents);
        final Notification notification = notificationCreateObject(title, messageBody, cIntent);
        NotificationManagerCompat.from(context).notify(NotificationWrapper.ID_REMINDER_TEAM_PUSH, notification);
    }
}
