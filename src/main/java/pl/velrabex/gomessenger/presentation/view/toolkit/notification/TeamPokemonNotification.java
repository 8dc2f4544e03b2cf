package pl.velrabex.gomessenger.presentation.view.toolkit.notification;

import android.content.Context;
import android.content.Intent;

import java.util.Locale;

import pl.velrabex.gomessenger.data.entity.MessageTeamEntity;
import pl.velrabex.gomessenger.data.mapper.MessageTeamMapper;
import pl.velrabex.gomessenger.data.toolkit.CommonSerializer;
import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TeamChatActivity;

public class TeamPokemonNotification extends PushNotificationWrapper {

    @Override
    public void createNotification(Context context, String messageBody) {
        // Must be reached through createAndShowNotification, which sets the context that
        // createNotificationIntent and createNotificationBase use.
        Message message = teamMessageBuild(messageBody);
        int notificationId;
        assert message != null;
        // Team alerts are posted under the team's id, so a newer one replaces the shown one and a
        // private message or an invitation from the same sender stays.
        notificationId = NotificationWrapper.TEAM_DEFAULT_ID;
        Intent chatListIntent = new Intent(context, HomeActivity.class);
        Intent notificationIntent = createNotificationIntent(TeamChatActivity.class);
        Intent[] intents = new Intent[]{chatListIntent, notificationIntent};
        NotificationWrapper notificationWrapper = NotificationWrapper.getInstance();
        // Every team message counts under one key, "team9090", which stores that id.
        notificationWrapper.putOrIncrementGroupItem(String.format(Locale.getDefault(), "team%d", NotificationWrapper.TEAM_DEFAULT_ID), notificationId);
        createNotificationBase(notificationId, message.getUser().getUsername(), message.getMessage(), intents);
    }

    private MessageTeam teamMessageBuild(final String messageBody) {
        CommonSerializer<MessageTeamEntity> commonSerializer = new CommonSerializer<>();
        MessageTeamEntity teamEntity = commonSerializer.deserialize(messageBody, MessageTeamEntity.class);
        return new MessageTeamMapper().transform(teamEntity);
    }
}
