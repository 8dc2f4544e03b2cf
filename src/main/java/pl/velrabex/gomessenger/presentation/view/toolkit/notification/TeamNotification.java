/*
 * Push notification whose createNotification ignores its arguments and posts nothing.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit.notification;

import android.content.Context;

public class TeamNotification extends PushNotificationWrapper {

    @Override
    public void createNotification(Context context, String messageBody) {
    }
}
