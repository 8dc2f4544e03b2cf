package pl.velrabex.gomessenger.presentation.view.toolkit.notification;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import pl.velrabex.gomessenger.data.entity.MessageGlobalEntity;
import pl.velrabex.gomessenger.data.mapper.MessageGlobalMapper;
import pl.velrabex.gomessenger.data.toolkit.CommonSerializer;
import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;

public class GlobalPokemonNotification extends PushNotificationWrapper{

    @Override
    public void createNotification(Context context, String messageBody) {
        // Must be reached through createAndShowNotification, which sets the context that
        // createNotificationIntent and createNotificationBase use.
        Message message = globalMessageBuild(messageBody);
        int notificationId;
        assert message != null;
        // Global alerts are posted under the global id, so a newer one replaces the shown one and
        // a private message or an invitation from the same sender stays.
        notificationId = NotificationWrapper.GLOBAL_DEFAULT_ID;
        Intent chatListIntent = new Intent(context, HomeActivity.class);
        Intent notificationIntent = createNotificationIntent(GlobalChatActivity.class);
        Intent[] intents = new Intent[]{chatListIntent, notificationIntent};
        NotificationWrapper notificationWrapper = NotificationWrapper.getInstance();
        // Every global message counts under one key, "global9091", which stores that id.
        notificationWrapper.putOrIncrementGroupItem(String.format(Locale.getDefault(), "global%d", NotificationWrapper.GLOBAL_DEFAULT_ID), notificationId);
        createNotificationBase(notificationId, message.getUser().getUsername(), message.getMessage(), intents);
    }

    private MessageGlobal globalMessageBuild(final String messageBody) {
        CommonSerializer<MessageGlobalEntity> commonSerializer = new CommonSerializer<>();
        MessageGlobalEntity globalEntity = commonSerializer.deserialize(messageBody, MessageGlobalEntity.class);
        return new MessageGlobalMapper().transform(globalEntity);
    }
}
