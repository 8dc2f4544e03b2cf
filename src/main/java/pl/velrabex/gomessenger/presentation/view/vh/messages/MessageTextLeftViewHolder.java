/*
 * Shows an incoming, left-aligned text message in a chat row. bindData fills the author label,
 * body, date and status icon for each message the row is given. Tapping the status icon asks the
 * adapter listener to resend an unsent message. A long press builds the contact context menu
 * through the same listener.
 */
package pl.velrabex.gomessenger.presentation.view.vh.messages;

import android.view.ContextMenu;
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

public class MessageTextLeftViewHolder extends MessageTextViewHolder implements View.OnCreateContextMenuListener {

    @BindView(R.id.message_author_label)
    TextView messageAuthorView;

    @BindView(R.id.message_body_label)
    TextView messageBodyView;

    @BindView(R.id.message_date_send_label)
    TextView dateView;

    @BindView(R.id.audio_refresh)
    ImageView refreshView;

    public MessageTextLeftViewHolder(ViewGroup parent, LayoutInflater inflater, MessagesAdapter.AdapterListener adapterListener) {
        super(inflater.inflate(R.layout.message_row_left, parent, false), adapterListener);
        // Registering here makes a long press on the row call onCreateContextMenu below.
        this.itemView.setOnCreateContextMenuListener(this);
    }

    @Override
    public void bindData(int position, Message message, Message previousMessage, long currentUserId) {
        // The author is shown when there is no earlier message or the helper reports a change of
        // sender. In that branch a message without a user leaves the label's text and visibility
        // as they already were.
        if (previousMessage==null || isFirstMessageForAnotherUsers(currentUserId, previousMessage)) {
            if (message.getUser() != null) {
                messageAuthorView.setText(message.getUsername());
                messageAuthorView.setVisibility(View.VISIBLE);
            }
        } else {
            // Clearing and hiding the label undoes whatever an earlier binding of this holder
            // showed.
            messageAuthorView.setText("");
            messageAuthorView.setVisibility(View.GONE);
        }
        messageBodyView.setText(message.getMessage());
        // The date text is set from inside the subscription, whenever the formatter emits the
        // formatted value.
        DateFormatUtils.format(getContext(), message.getCreateTime())
                .subscribe(date -> {
                    dateView.setText(date);
                });
        // The status number is used directly as an index into MessageStatus.values(), so it must
        // lie between 0 and the count of constants minus one; status 0 picks the first constant's
        // icon.
        refreshView.setImageResource(MessageStatus.values()[message.getStatus()].iconRes);

    }

    @Override
    @OnClick(R.id.audio_refresh)
    public void refreshAction() {
        // Resending needs both an unsent message and a listener; it passes the message field that
        // the parent class holds.
        if (isMessageNotSent() && getListener()!=null) getListener().resentMessage(message);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Only messages that have a user open the contact context menu.
        if (getMessage() != null && getMessage().getUser() != null)
            getListener().onCreateChatContactContextMenu(menu, v, menuInfo, getMessage());
    }
}
