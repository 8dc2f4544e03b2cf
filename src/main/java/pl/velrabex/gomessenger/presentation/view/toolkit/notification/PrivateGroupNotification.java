/*
 * Turns a serialized private message into a notification. The body is deserialized into an entity
 * and mapped to a domain message. It is then counted under "private" plus the sender id and posted
 * with the sender's name as title. Tapping it opens that sender's chat above the home screen.
 */
package pl.velrabex.gomessenger.presentation.view.toolkit.notification;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import pl.velrabex.gomessenger.data.entity.MessagePrivateEntity;
import pl.velrabex.gomessenger.data.mapper.MessagePrivateMapper;
import pl.velrabex.gomessenger.data.toolkit.CommonSerializer;
import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SingleChatActivity;

public class PrivateGroupNotification extends PushNotificationWrapper {

    @Override
    public void createNotification(final Context context, final String messageBody) {

        MessagePrivate message = privateMessageBuild(messageBody);

        int notificationId;
        assert message != null;
        // Using the sender's id means a newer message from the same sender replaces the shown one,
        // while each other sender gets a separate notification.
        notificationId = message.getUser().getId();
        Intent chatListIntent = new Intent(context, HomeActivity.class);
        Intent notificationIntent = createNotificationIntent(context, message);
        Intent[] intents = new Intent[]{chatListIntent, notificationIntent};
        NotificationWrapper notificationWrapper = NotificationWrapper.getInstance();
        // Sender 42 counts under "private42", and each further message raises that count.
        notificationWrapper.putOrIncrementGroupItem(String.format(Locale.getDefault(), "private%d", notificationId), notificationId);
        createNotificationBase(notificationId, message.getUser().getUsername(), message.getMessage(), intents);
    }

    private MessagePrivate privateMessageBuild(final String messageBody) {
        CommonSerializer<MessagePrivateEntity> commonSerializer = new CommonSerializer<>();
        MessagePrivateEntity privateEntity = commonSerializer.deserialize(messageBody, MessagePrivateEntity.class);
        return new MessagePrivateMapper().transform(privateEntity);
    }

    /**
     * Passes the sender's id and name as extras to SingleChatActivity; CLEAR_TOP with SINGLE_TOP
     * reuses a chat already on top.
     */
    private Intent createNotificationIntent(final Context context, final Message message) {
        return new Intent()
                .putExtra("extra_user_id", message.getUser().getId())
                .putExtra("extra_user_name", message.getUser().getUsername())
                .putExtra("extra_load_data", true)
                .setClass(context, SingleChatActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
