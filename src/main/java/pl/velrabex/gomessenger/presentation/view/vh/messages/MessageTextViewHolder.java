/*
 * Shows a plain text chat message: the author label is hidden for the current user's own messages,
 * and the body, the formatted send date and a status icon are filled in. Tapping the icon asks the
 * adapter listener to resend a message that was not sent.
 */
package pl.velrabex.gomessenger.presentation.view.vh.messages;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.adapter.MessagesAdapter;
import pl.velrabex.gomessenger.presentation.view.toolkit.DateFormatUtils;
import pl.velrabex.gomessenger.presentation.view.toolkit.MessageStatus;

public class MessageTextViewHolder extends MessageViewHolder {

    @BindView(R.id.message_author_label)
    TextView messageAuthorView;
    @BindView(R.id.message_body_label)
    TextView messageBodyView;
    @BindView(R.id.message_date_send_label)
    TextView dateView;
    @BindView(R.id.audio_refresh)
    ImageView refreshView;

    /**
     * Inflates message_row without attaching it, because the RecyclerView attaches the row itself.
     */
    public MessageTextViewHolder(ViewGroup parent, LayoutInflater inflater, MessagesAdapter.AdapterListener listener) {
        super(inflater.inflate(R.layout.message_row, parent, false), listener);
    }

    public MessageTextViewHolder(View view, MessagesAdapter.AdapterListener listener) {
        super(view, listener);
    }

    @Override
    public void bindData(int position, Message message, Message previousMessage, long currentUserId) {
        boolean isCurrentUser = isCurrentUser(currentUserId);
        messageAuthorView.setVisibility(isCurrentUser ? View.GONE : View.VISIBLE);
        messageAuthorView.setText(message.getUser().getUsername());
        messageBodyView.setText(message.getMessage());
        DateFormatUtils.format(getContext(), message.getCreateTime())
                .subscribe(date -> dateView.setText(date));
        // The status value indexes MessageStatus.values(), so it must be an ordinal of that enum.
        refreshView.setImageResource(MessageStatus.values()[message.getStatus()].iconRes);

    }

    /**
     * Calls resentMessage, while the pokemon row calls resentImageMessage for the same icon.
     */
    @OnClick(R.id.audio_refresh)
    public void refreshAction() {
        if (isMessageNotSent() && getListener() != null)
            getListener().resentMessage(getMessage());
    }

}
