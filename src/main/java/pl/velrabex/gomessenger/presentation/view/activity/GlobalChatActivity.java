/*
 * Runs the global chat screen on top of the shared chat activity. Outgoing text and image messages
 * are rebuilt as global messages marked as sending, passed to the presenter with the device
 * location and a timestamp, and added to the global adapter at once. Server replies and pushed
 * global messages come back through callbacks that drop blocked senders before adding items.
 * Paging asks the presenter for older messages, using the adapter's size as the offset. Team and
 * private pushes are ignored. A message's context menu lets the user report, block or invite its
 * author.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.view.toolkit.MessageStatus;

public class GlobalChatActivity extends ChatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpActionBarTitle(getString(R.string.trainers_nearby));
        // The adapter gets the current user before any messages load, and each response callback
        // sets it again before adding items.
        globalAdapter.setCurrentUser(presenter.currentUser());
        endlessAdapter.onDataReady(true);
    }

    /**
     * The composed message's hash is set to the md5, so a later messageNotSent call can find this
     * item in the adapter by that hash. The author is always the current user, and the status
     * starts as the SENDING ordinal.
     */
    private MessageGlobal buildGlobalMessage(Message message, String md5) {
        MessageGlobal global = new MessageGlobal();
        global.setCreateTime(message.getCreateTime());
        global.setUser(presenter.currentUser());
        global.setHash(md5);
        global.setMessage(message.getMessage());
        global.setStatus(MessageStatus.SENDING.ordinal());
        global.setType(message.getType());
        global.setPokemon(message.getPokemon());
        return global;
    }

    @Override
    public void myMessageBodyReceived(Message message, String md5) {
        MessageGlobal global = buildGlobalMessage(message, md5);
        Location location = getLocation();
        presenter.sendGlobalMessage(global, md5, getLastPostTimestamp(), location);
        // The message is shown before the presenter replies. The view then scrolls to adapter
        // position 0.
        globalAdapter.addNewMessages(Collections.singletonList(global));
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void myImageMessageBodyReceived(Message message, String md5) {
        MessageGlobal global = buildGlobalMessage(message, md5);
        Location location = getLocation();
        presenter.sendGlobalMessageWithImage(global, md5, getLastPostTimestamp(), location);
        globalAdapter.addNewMessages(Collections.singletonList(global));
        recyclerView.scrollToPosition(0);
    }

    /**
     * Returns the creation time of the item at the highest adapter index, or 0 when the adapter is
     * empty. With 3 items, for example, item 2 is read.
     */
    public int getLastPostTimestamp() {
        return globalAdapter.getItemCount() > 0 ? globalAdapter.getItem(globalAdapter.getItemCount() - 1)
                .getCreateTime() : 0;
    }

    /**
     * When the adapter is empty, the current time is converted from milliseconds to whole seconds
     * and cast to int. For example, 1700000000500 ms becomes 1700000000.
     */
    public int getCurrentTimestampOrOldestMessage() {
        return globalAdapter.getItemCount() > 0 ? globalAdapter.getItem(0).getCreateTime() : (int) (DateTime.now()
                .getMillis() / 1000);
    }

    @Override
    public void loadMoreRequest() {
        // The item count serves as the offset, so with 20 messages loaded the next page is
        // requested after those 20.
        presenter.fetchGlobalMessages(FETCH_LIMIT, globalAdapter.getItemCount(), getLocation(), getCurrentTimestampOrOldestMessage());
    }

    @Override
    public void pushGlobalMessageArrived(MessageGlobal messageGlobal) {
        // A pushed message follows the same path as a send response, so it is also filtered
        // against the block list and may trigger the conditional scroll.
        messageSendGlobalResponseReceived(Collections.singletonList(messageGlobal));
    }

    @Override
    public void pushTeamMessageArrived(MessageTeam messageTeam) {
    }

    @Override
    public void pushPrivateMessageArrived(MessagePrivate messagePrivate) {
    }

    @Override
    public RecyclerView.Adapter getMessagesAdapter() {
        return globalAdapter;
    }

    @Override
    public void messageGlobalResponseReceived(List<MessageGlobal> messageGlobals) {
        globalAdapter.setCurrentUser(presenter.currentUser());
        globalAdapter.addHistoricMessages(filterBlockedUsers(messageGlobals, presenter.getBlockedUserIds()));
        endlessAdapter.onDataReady(false);
    }

    @Override
    public void messageNotSent(Message messageModel) {
        // The item is found by the hash that buildGlobalMessage stored.
        globalAdapter.failedSendingMessage(messageModel.getHash());
    }

    @Override
    public void messageSendGlobalResponseReceived(List<MessageGlobal> messageGlobals) {
        globalAdapter.setCurrentUser(presenter.currentUser());
        globalAdapter.addNewMessages(filterBlockedUsers(messageGlobals, presenter.getBlockedUserIds()));
        // The view only jumps to position 0 when the base class allows scrolling on new messages.
        if (isCanScrollBottomOnNewMessage())
            recyclerView.scrollToPosition(0);
    }

    @Override
    public void resentMessage(Message message) {
        // The message must be a MessageGlobal for this cast to succeed. The resend passes the
        // message's own creation time instead of getLastPostTimestamp.
        presenter.sendGlobalMessage((MessageGlobal) message, message.getHash(), message.getCreateTime(), getLocation());
    }

    @Override
    public void resentImageMessage(Message message) {
        presenter.sendGlobalMessageWithImage((MessageGlobal) message, message.getHash(), message.getCreateTime(), getLocation());
    }

    @Override
    public MenuItem.OnMenuItemClickListener onContextMenuReportUserClicked(Message message) {
        return item -> {
            presenter.reportUser(message.getUser().getId());
            // Returning false leaves the click unconsumed, so normal menu handling continues.
            return false;
        };
    }

    @Override
    public MenuItem.OnMenuItemClickListener onContextMenuAddToFriendsClicked(Message message) {
        return item -> {
            presenter.inviteFriend(message.getUser());
            return false;
        };
    }

    public MenuItem.OnMenuItemClickListener onContextMenuBlockUserClicked(Message message) {
        return item -> {
            presenter.addToBlockList(message.getUser());
            // The items are copied before the adapter's list is cleared, so they can still be
            // filtered against the updated block list. The filtered list is reversed and re-added
            // through addNewMessages.
            List<MessageGlobal> items = new ArrayList<>(globalAdapter.getItems());
            globalAdapter.getItems()
                    .clear();
            globalAdapter.notifyDataSetChanged();
            globalAdapter.setCurrentUser(presenter.currentUser());
            List<MessageGlobal> filtered = filterBlockedUsers(items, presenter.getBlockedUserIds());
            Collections.reverse(filtered);
            globalAdapter.addNewMessages(filtered);
            return false;
        };
    }

    @Override
    public void onCreateChatContactContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, Message message) {
        // All three items share group 0, order 0 and the view's id. Only the report item gets an
        // icon.
        menu.setHeaderTitle(R.string.choose_action);
        MenuItem reportUserItem = menu.add(0, v.getId(), 0, R.string.report_user);
        reportUserItem.setIcon(R.mipmap.ic_launcher);
        reportUserItem.setOnMenuItemClickListener(onContextMenuReportUserClicked(message));
        MenuItem blockUserItem = menu.add(0, v.getId(), 0, R.string.block_user);
        blockUserItem.setOnMenuItemClickListener(onContextMenuBlockUserClicked(message));
        MenuItem addToFriendsItem = menu.add(0, v.getId(), 0, R.string.add_to_friends);
        addToFriendsItem.setOnMenuItemClickListener(onContextMenuAddToFriendsClicked(message));
    }



}
