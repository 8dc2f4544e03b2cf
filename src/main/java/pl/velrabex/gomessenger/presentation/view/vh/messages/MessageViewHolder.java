/*
 * Base RecyclerView holder for chat message rows. The constructor binds the views and stores the
 * adapter listener. bind stores the message and current user, picks the card background by
 * comparing the sender with the current user and with the previous message's sender, and then
 * passes control to the subclass's bindData. The comparison helpers all read the stored message
 * field.
 */
package pl.velrabex.gomessenger.presentation.view.vh.messages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity;
import pl.velrabex.gomessenger.presentation.view.adapter.MessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.toolkit.MaxWidthView;
import pl.velrabex.gomessenger.presentation.view.toolkit.MessageStatus;

/**
 * Subclasses supply bindData and their own row layout, and this class supplies the card background
 * logic.
 */
public abstract class MessageViewHolder<T extends Message> extends RecyclerView.ViewHolder {

    @BindView(R.id.message_card)
    MaxWidthView cardView;
    /**
     * Subclass click handlers check this for null before calling it.
     */
    private MessagesAdapter.AdapterListener listener;
    protected T message;
    protected User currentUser;


    public MessageViewHolder(View itemView, MessagesAdapter.AdapterListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public T getMessage() {
        return message;
    }

    /**
     * message must be assigned before the background is chosen, because the helpers read the field
     * rather than the parameter. previousMessage is null for the first message in the list.
     */
    public void bind(int position, T message, T previousMessage, User currentUser) {
        this.message = message;
        this.currentUser = currentUser;
        setCorrectGravity(currentUser.getId(), message, previousMessage);
        bindData(position, message, previousMessage, currentUser.getId());
    }

    protected abstract void bindData(int position, T message, T previousMessage, long currentUserId);

    public MessagesAdapter.AdapterListener getListener() {
        return listener;
    }

    /**
     * True only for the NOT_SENT ordinal, so a message that is still SENDING is not offered for a
     * resend.
     */
    public boolean isMessageNotSent() {
        return message.getStatus() == MessageStatus.NOT_SENT.ordinal();
    }

    /**
     * A message with no user never counts as the current user's.
     */
    public boolean isCurrentUser(long currentUserId) {
        return message.getUser() != null && message.getUser().getId() == currentUserId;
    }

    /**
     * Parsed as (both users present) ? compare ids : compare usernames ignoring case. previousMessage
     * must not be null; it is only reached through applyBgWithPreviousMessage.
     */
    public boolean previousMessageBelongToSameUser(T previousMessage) {
        // For example, when both senders have id 7 the result is true. When either user is
        // missing, the usernames are compared instead, so a message's username must then be
        // non-null.
        return message.getUser() != null && previousMessage.getUser() != null
                ? message.getUser().getId() == previousMessage.getUser().getId()
                : message.getUsername().equalsIgnoreCase(previousMessage.getUsername());
    }

    public boolean isFirstMessageForCurrentUser(long currentUserId, T previousMessage) {
        return isCurrentUser(currentUserId) && !previousMessageBelongToSameUser(previousMessage);
    }

    public boolean isAnotherMessageForCurrentUser(long currentUserId, T previousMessage) {
        return isCurrentUser(currentUserId) && previousMessageBelongToSameUser(previousMessage);
    }

    public boolean isFirstMessageForAnotherUsers(long currentUserId, T previousMessage) {
        return !isCurrentUser(currentUserId) && !previousMessageBelongToSameUser(previousMessage);
    }

    public boolean isAnotherMessageForAnotherUser(long currentUserId, T previousMessage) {
        return !isCurrentUser(currentUserId) && previousMessageBelongToSameUser(previousMessage);
    }


    /**
     * Only the background is set here, through applyCorrectBg.
     */
    private void setCorrectGravity(long currentUserId, T message, T previousMessage) {
        applyCorrectBg(currentUserId, message, previousMessage);
    }

    private void applyCorrectBg(long currentUserId, T message, T previousMessage) {
        // With no previous message the row is treated as the first in a run.
        if (previousMessage != null) {
            applyBgWithPreviousMessage(currentUserId, previousMessage, message);
        } else {
            applyBgFirstMessage(currentUserId, message);
        }
    }

    /**
     * The four checks cover every combination of current user and same sender, so exactly one
     * branch sets the background. For example, another user's message that follows another of
     * their own gets button_orange.
     */
    private void applyBgWithPreviousMessage(long currentUserId, T previousMessage, T message) {
        if (isFirstMessageForCurrentUser(currentUserId, previousMessage))
            cardView.setBackgroundResource(R.drawable.button_white_first);
        else if (isAnotherMessageForCurrentUser(currentUserId, previousMessage))
            cardView.setBackgroundResource(R.drawable.button_white);
        else if (isFirstMessageForAnotherUsers(currentUserId, previousMessage))
            cardView.setBackgroundResource(chatMessageBackground(message));
        else if (isAnotherMessageForAnotherUser(currentUserId, previousMessage))
            cardView.setBackgroundResource(R.drawable.button_orange);
    }

    /**
     * Here the first branch gives the current user button_white_first, and any other sender gets a
     * background based on their team.
     */
    private void applyBgFirstMessage(long currentUserId, T message) {
        if (isCurrentUser(currentUserId))
            cardView.setBackgroundResource(R.drawable.button_white_first);
        else if (!isCurrentUser(currentUserId))
            cardView.setBackgroundResource(chatMessageBackground(message));
    }

    /**
     * Reads the sender's team, so the message's user must be present.
     */
    private int chatMessageBackground(T message) {
        String team = message.getUser().getPokemonTeam();
        if (team == null) {
            return R.drawable.button_orange_first;
        } else {
            // valueOf needs the team string to match a Team constant name exactly, and it throws
            // IllegalArgumentException if it does not.
            RegisterActivity.Team teamItem = RegisterActivity.Team.valueOf(team);
            return teamItem.messageRes;
        }
    }


}
