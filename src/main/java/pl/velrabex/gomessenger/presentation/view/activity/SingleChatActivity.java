/*
 * Chat screen for private one-to-one messages with the user whose id arrives in the launching
 * intent. Creating the screen sets the title, hands the current user to the adapter and requests
 * the first page of history; each later page is fetched with the create time of the item at the
 * last adapter position. Outgoing text and image messages are built locally with SENDING status,
 * passed to the presenter, and shown at once at position 0. Presenter callbacks then add history
 * pages, newly arrived messages, or mark a message as failed by its hash.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.presentation.view.toolkit.MessageStatus;

public class SingleChatActivity extends ChatActivity {
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_USER_NAME = "extra_user_name";

    /**
     * Id of the chat partner; stays 0 when the intent carries no extras or no EXTRA_USER_ID.
     */
    public int userReceiverId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent() != null && getIntent().getExtras() != null) {
            userReceiverId = getIntent().getIntExtra(EXTRA_USER_ID, 0);
            String name = getIntent().getStringExtra(EXTRA_USER_NAME);
            setUpActionBarTitle(name);
        }
        // The adapter needs the current user before any message is added.
        adapter.setCurrentUser(presenter.currentUser());
        // Tells the endless-scroll helper that more data may follow, so paging is enabled before
        // the first request.
        endlessAdapter.onDataReady(true);
        loadMoreRequest();
    }

    /**
     * Copies the time, text, type and attachment of the composed message into a private message
     * owned by the current user, tagged with the md5 hash and SENDING status. The hash is how a
     * later failure is matched back to this message.
     */
    private MessagePrivate buildPrivateMessage(Message message, String md5) {
        MessagePrivate messagePrivate = new MessagePrivate();
        messagePrivate.setCreateTime(message.getCreateTime());
        messagePrivate.setUser(presenter.currentUser());
        messagePrivate.setHash(md5);
        messagePrivate.setMessage(message.getMessage());
        messagePrivate.setStatus(MessageStatus.SENDING.ordinal());
        messagePrivate.setType(message.getType());
        messagePrivate.setPokemon(message.getPokemon());
        return messagePrivate;
    }

    @Override
    public void myMessageBodyReceived(Message messageBody, String md5) {
        // The message is shown before the presenter answers, so a failed send is later marked
        // through messageNotSent by its hash.
        MessagePrivate messagePrivate = buildPrivateMessage(messageBody, md5);
        presenter.sendPrivateMessage(messagePrivate, md5, getLastPostTimestamp(), userReceiverId);
        adapter.addNewMessages(Collections.singletonList(messagePrivate));
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void myImageMessageBodyReceived(Message messageBody, String md5) {
        MessagePrivate messagePrivate = buildPrivateMessage(messageBody, md5);
        presenter.sendPrivateMessageWithImage(messagePrivate, md5, getLastPostTimestamp(), userReceiverId);
        adapter.addNewMessages(Collections.singletonList(messagePrivate));
        recyclerView.scrollToPosition(0);
    }

    /**
     * Gives the create time of the item at the last adapter position, or 0 when the list is empty.
     */
    public int getLastPostTimestamp() {
        return adapter.getItemCount() > 0 ?
                adapter.getItem(adapter.getItemCount() - 1).getCreateTime() : 0;
    }

    /**
     * Same as getLastPostTimestamp, but an empty list falls back to the current time in seconds.
     * For example, 1,500,000,000,000 ms becomes 1,500,000,000, so the first fetch starts from now.
     */
    public int getCurrentTimestampOrOldestMessage() {
        return adapter.getItemCount() > 0 ?
                adapter.getItem(adapter.getItemCount() - 1).getCreateTime() : (int) (DateTime.now().getMillis() / 1000);
    }

    @Override
    public void loadMoreRequest() {
        // Fetches up to FETCH_LIMIT private messages with offset 0, bounded by the timestamp
        // above, so each page follows on from the last one loaded.
        presenter.fetchPrivateMessages(FETCH_LIMIT, 0, getCurrentTimestampOrOldestMessage(), userReceiverId);
    }

    @Override
    public void pushGlobalMessageArrived(MessageGlobal messageGlobal) {

    }

    @Override
    public void pushTeamMessageArrived(MessageTeam messageTeam) {

    }

    /**
     * A pushed private message goes through the same path as a server response, so it is added and
     * scrolled to only when allowed.
     */
    @Override
    public void pushPrivateMessageArrived(MessagePrivate messagePrivate) {
        messagePrivateSentResponseReceived(Collections.singletonList(messagePrivate));
    }

    @Override
    public RecyclerView.Adapter getMessagesAdapter() {
        return adapter;
    }

    @Override
    public void messageResponseReceived(List<MessagePrivate> messages) {
        adapter.setCurrentUser(presenter.currentUser());
        adapter.addHistoricMessages(messages);
        // A page shorter than FETCH_LIMIT means no older messages remain, so endless loading
        // stops.
        endlessAdapter.onDataReady(messages.size() >= FETCH_LIMIT);
    }


    @Override
    public void messageNotSent(Message messageBody) {
        adapter.failedSendingMessage(messageBody.getHash());
    }

    @Override
    public void messagePrivateSentResponseReceived(List<MessagePrivate> messages) {
        adapter.setCurrentUser(presenter.currentUser());
        adapter.addNewMessages(messages);
        // Jumps to the newest message only when the base class allows it, so a user reading older
        // history is not moved.
        if (isCanScrollBottomOnNewMessage()) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void resentMessage(Message message) {
        // Requires a MessagePrivate, or the cast fails. The message's own hash and create time are
        // reused, so the resend matches the entry already shown.
        presenter.sendPrivateMessage((MessagePrivate) message, message.getHash(), message.getCreateTime(), userReceiverId);
    }

    @Override
    public void resentImageMessage(Message message) {
        presenter.sendPrivateMessageWithImage((MessagePrivate) message, message.getHash(), message.getCreateTime(), userReceiverId);
    }


    @Override
    public void onCreateChatContactContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, Message message) {
        //do not create a context menu
    }

    @Override
    public MenuItem.OnMenuItemClickListener onContextMenuReportUserClicked(Message message) {
        return item -> {
            presenter.reportUser(message.getUser().getId());
            return false;
        };
    }

    @Override
    public MenuItem.OnMenuItemClickListener onContextMenuAddToFriendsClicked(Message message) {
        return item -> {
            presenter.reportUser(message.getUser().getId());
            return false;
        };
    }
}
