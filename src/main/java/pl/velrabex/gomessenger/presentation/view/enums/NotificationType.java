/*
 * Maps push channel names to per-type handlers and turns message bodies into domain objects.
 * typeForName picks a constant by channel name. createNotification hands the body to that
 * constant's wrapper to show a notification. parseBody instead delivers a decoded message to an
 * open chat screen and aborts the broadcast. Every build method deserializes the body into a data
 * entity with CommonSerializer and converts it with the matching mapper. Each constant creates its
 * wrapper once, and all callers share it.
 */
package pl.velrabex.gomessenger.presentation.view.enums;

import android.content.BroadcastReceiver;
import android.content.Context;

import pl.velrabex.gomessenger.data.entity.MessageGlobalEntity;
import pl.velrabex.gomessenger.data.entity.MessagePrivateEntity;
import pl.velrabex.gomessenger.data.entity.MessageTeamEntity;
import pl.velrabex.gomessenger.data.entity.UserEntity;
import pl.velrabex.gomessenger.data.mapper.MessageGlobalMapper;
import pl.velrabex.gomessenger.data.mapper.MessagePrivateMapper;
import pl.velrabex.gomessenger.data.mapper.MessageTeamMapper;
import pl.velrabex.gomessenger.data.mapper.UserMapper;
import pl.velrabex.gomessenger.data.toolkit.CommonSerializer;
import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.activity.ChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SingleChatActivity;
import pl.velrabex.gomessenger.presentation.view.toolkit.notification.GlobalNotification;
import pl.velrabex.gomessenger.presentation.view.toolkit.notification.GlobalPokemonNotification;
import pl.velrabex.gomessenger.presentation.view.toolkit.notification.GlobalReminderNotification;
import pl.velrabex.gomessenger.presentation.view.toolkit.notification.PrivateGroupNotification;
import pl.velrabex.gomessenger.presentation.view.toolkit.notification.PushNotificationWrapper;
import pl.velrabex.gomessenger.presentation.view.toolkit.notification.TeamNotification;
import pl.velrabex.gomessenger.presentation.view.toolkit.notification.TeamPokemonNotification;
import pl.velrabex.gomessenger.presentation.view.toolkit.notification.TeamReminderNotification;
import pl.velrabex.gomessenger.presentation.view.toolkit.notification.UserInvitationNotification;

public enum NotificationType {

    team("team", new TeamNotification()),
    global("global", new GlobalNotification()),
    private_group("private", new PrivateGroupNotification()),
    user_invitation("friend_request", new UserInvitationNotification()),
    global_reminder("global_reminder", new GlobalReminderNotification()),
    team_reminder("team_reminder", new TeamReminderNotification()),
    global_pokemon("global_pokemon", new GlobalPokemonNotification()),
    team_pokemon("team_pokemon", new TeamPokemonNotification());


    /**
     * This is the lookup key for typeForName, not the constant name. For example, private_group
     * uses "private" and user_invitation uses "friend_request".
     */
    public String channelName;
    public PushNotificationWrapper pushNotificationWrapper;

    NotificationType(String channel, PushNotificationWrapper pushNotificationWrapper) {
        this.channelName = channel;
        this.pushNotificationWrapper = pushNotificationWrapper;
    }

    /**
     * Matches case-insensitively and falls back to global. For example, "TEAM" returns team and
     * "something_else" returns global. A null value throws NullPointerException, because
     * equalsIgnoreCase is called on it.
     */
    public static NotificationType typeForName(String value) {
        NotificationType result = global;

        for (NotificationType type : NotificationType.values()) {
            if (value.equalsIgnoreCase(type.channelName)) {
                result = type;
                break;
            }
        }

        return result;
    }

    /**
     * Team and team_pokemon share the team path, and global and global_pokemon share the global
     * path. A private message is pushed only when the activity is a single chat whose
     * userReceiverId equals the sender's user id. Otherwise the broadcast continues to other
     * receivers. The invitation and reminder types do nothing here.
     */
    public void parseBody(ChatActivity activity, String body, BroadcastReceiver receiver) {
        switch (this) {
            case team:
            case team_pokemon:
                activity.pushTeamMessageArrived(teamMessageBuild(body));
                // The broadcast is aborted only after the activity has received the message, so
                // later receivers of the ordered broadcast don't also handle it.
                receiver.abortBroadcast();
                break;
            case global:
            case global_pokemon:
                activity.pushGlobalMessageArrived(globalMessageBuild(body));
                receiver.abortBroadcast();
                break;
            case private_group:
                MessagePrivate messagePrivate = privateMessageBuild(body);
                // The instanceof check must come first so the cast to SingleChatActivity cannot
                // fail.
                if (activity instanceof SingleChatActivity && ((SingleChatActivity) activity).userReceiverId == messagePrivate.getUser().getId()) {
                    activity.pushPrivateMessageArrived(messagePrivate);
                    receiver.abortBroadcast();
                }
                break;
            case user_invitation:
                break;
            case global_reminder:
                break;
            case team_reminder:
                break;
        }
    }

    /**
     * Works for every type, including invitations and reminders that parseBody ignores.
     */
    public void createNotification(Context context, String body) {
        pushNotificationWrapper.createAndShowNotification(context, body);
    }

    /**
     * Only the five message types have a case. user_invitation and both reminder types return
     * null, so callers must check the result.
     */
    public <T extends Message> Message buildMessage(String body) {
        Message message = null;
        switch (this) {
            case team:
            case team_pokemon:
                message = teamMessageBuild(body);
                break;
            case global:
            case global_pokemon:
                message = globalMessageBuild(body);
                break;
            case private_group:
                message = privateMessageBuild(body);
                break;
        }
        return message;
    }

    /**
     * Does not depend on the constant it is called on. It always decodes the body as a UserEntity
     * and maps it to a domain User.
     */
    public User buildUser(String body) {
        CommonSerializer<UserEntity> serializer = new CommonSerializer<>();
        UserEntity entity = serializer.deserialize(body, UserEntity.class);
        return new UserMapper().transform(entity);
    }

    ///////// PRIVATE GROUP ///////////////

    private MessagePrivate privateMessageBuild(String body) {
        CommonSerializer<MessagePrivateEntity> serializer = new CommonSerializer<>();
        MessagePrivateEntity privateMessage = serializer.deserialize(body, MessagePrivateEntity.class);
        return new MessagePrivateMapper().transform(privateMessage);
    }

    ////// GLOBAL //////////////////////

    private MessageGlobal globalMessageBuild(String body) {
        CommonSerializer<MessageGlobalEntity> serializer = new CommonSerializer<>();
        MessageGlobalEntity globalEntity = serializer.deserialize(body, MessageGlobalEntity.class);
        return new MessageGlobalMapper().transform(globalEntity);
    }

    /**
     * Like the private and global builders, this creates a new serializer and mapper on each call,
     * so no state is kept between messages.
     */
    private MessageTeam teamMessageBuild(String body) {
        CommonSerializer<MessageTeamEntity> serializer = new CommonSerializer<>();
        MessageTeamEntity teamEntity = serializer.deserialize(body, MessageTeamEntity.class);
        return new MessageTeamMapper().transform(teamEntity);
    }
}
