/*
 * Runs the team chat screen: it sends the current user's text and image messages, loads older
 * history in pages and merges pushed and confirmed team messages into one adapter. An outgoing
 * message is built with SENDING status and an md5 hash and shown at once through addNewMessages. A
 * send that fails is later marked as failed by looking up that hash. Incoming lists pass through
 * filterBlockedUsers before reaching the adapter, and blocking a user rebuilds the adapter
 * contents from a copy. Global and private pushes are ignored here.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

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

public class TeamChatActivity extends ChatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpActionBarTitle(getString(R.string.your_team_nearby));
        // The current user is set on the adapter before any data arrives; each response handler
        // sets it again before adding messages.
        teamAdapter.setCurrentUser(presenter.currentUser());
        // The first signal sends true; after a history page arrives, messageResponseTeamReceived
        // sends false.
        endlessAdapter.onDataReady(true);
    }

    /**
     * The hash is stored so that messageNotSent can find this same entry later through getHash.
     * The status is kept as the ordinal int of MessageStatus.SENDING.
     */
    private MessageTeam buildTeamMessage(Message message, String md5) {
        MessageTeam team = new MessageTeam();
        team.setCreateTime(message.getCreateTime());
        team.setUser(presenter.currentUser());
        team.setHash(md5);
        team.setMessage(message.getMessage());
        team.setStatus(MessageStatus.SENDING.ordinal());
        team.setType(message.getType());
        team.setPokemon(message.getPokemon());
        return team;
    }

    @Override
    public void myMessageBodyReceived(Message message, String md5) {
        MessageTeam team = buildTeamMessage(message, md5);
        // The message goes to the presenter first and is then shown locally, so it appears before
        // any server reply.
        presenter.sendTeamMessage(team, getLocation(), getLastPostTimestamp(), presenter.currentUser().getPokemonTeam());
        teamAdapter.addNewMessages(Collections.singletonList(team));
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void myImageMessageBodyReceived(Message message, String md5) {
        MessageTeam team = buildTeamMessage(message, md5);
        presenter.sendTeamMessageWithImage(team, getLocation(), getLastPostTimestamp(), presenter.currentUser().getPokemonTeam());
        teamAdapter.addNewMessages(Collections.singletonList(team));
        recyclerView.scrollToPosition(0);
    }

    /**
     * Returns the create time of the item at the highest adapter index, or 0 when the adapter is
     * empty.
     */
    public int getLastPostTimestamp() {
        return teamAdapter.getItemCount() > 0 ? teamAdapter.getItem(teamAdapter.getItemCount() - 1).getCreateTime() : 0;
    }

    /**
     * With an empty adapter it falls back to the current time in whole seconds: 1,700,000,000,500
     * ms divided by 1000 gives 1,700,000,000, then cast to int. Otherwise it uses item 0's create
     * time.
     */
    public int getCurrentTimestampOrOldestMessage() {
        return teamAdapter.getItemCount() > 0 ? teamAdapter.getItem(0).getCreateTime() : (int) (DateTime.now().getMillis() / 1000);
    }

    @Override
    public void loadMoreRequest() {
        // The adapter's item count serves as the offset, so each request continues after the
        // messages already loaded.
        presenter.fetchTeamMessages(FETCH_LIMIT,
                teamAdapter.getItemCount(),
                getLocation(),
                getCurrentTimestampOrOldestMessage(), presenter.currentUser().getPokemonTeam());
    }

    @Override
    public void pushGlobalMessageArrived(MessageGlobal messageGlobal) {
    }

    @Override
    public void pushTeamMessageArrived(MessageTeam messageTeam) {
        // A pushed team message takes the same path as a send confirmation, so it is filtered for
        // blocked users and may scroll the list.
        messageSentResponseTeamReceived(Collections.singletonList(messageTeam));
    }

    @Override
    public void pushPrivateMessageArrived(MessagePrivate messagePrivate) {
    }

    @Override
    public RecyclerView.Adapter getMessagesAdapter() {
        return teamAdapter;
    }

    @Override
    public void messageNotSent(Message messageModel) {
        // Finds the local entry by the hash that was set in buildTeamMessage.
        teamAdapter.failedSendingMessage(messageModel.getHash());
    }

    @Override
    public void messageResponseTeamReceived(List<MessageTeam> messageTeams) {
        teamAdapter.setCurrentUser(presenter.currentUser());
        teamAdapter.addHistoricMessages(filterBlockedUsers(messageTeams, presenter.getBlockedUserIds()));
        endlessAdapter.onDataReady(false);
    }

    @Override
    public void messageSentResponseTeamReceived(List<MessageTeam> messageTeams) {
        teamAdapter.setCurrentUser(presenter.currentUser());
        teamAdapter.addNewMessages(filterBlockedUsers(messageTeams, presenter.getBlockedUserIds()));
        if (isCanScrollBottomOnNewMessage()) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void resentMessage(Message message) {
        // A resend passes the message's own create time instead of getLastPostTimestamp. The cast
        // requires the message to be a MessageTeam; any other type throws ClassCastException.
        presenter.sendTeamMessage((MessageTeam) message, getLocation(), message.getCreateTime(), presenter.currentUser().getPokemonTeam());
    }

    @Override
    public void resentImageMessage(Message message) {
        presenter.sendTeamMessageWithImage((MessageTeam) message, getLocation(), message.getCreateTime(), presenter.currentUser().getPokemonTeam());
    }

    @Override
    public MenuItem.OnMenuItemClickListener onContextMenuReportUserClicked(Message message) {
        return item -> {
            presenter.reportUser(message.getUser().getId());
            // Returning false leaves the click unconsumed, so normal menu handling goes on.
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
            // The items are copied before the adapter's own list is cleared, because clearing
            // would otherwise empty the source as well.
            List<MessageTeam> items = new ArrayList<>(teamAdapter.getItems());
            teamAdapter.getItems().clear();
            teamAdapter.notifyDataSetChanged();
            teamAdapter.setCurrentUser(presenter.currentUser());
            List<Integer> blockedIds = new ArrayList<>();
            blockedIds.add(message.getUser().getId());
            // Filtering uses the presenter's blocked list, which now holds the newly blocked user.
            // The filtered copy is reversed before it goes back through addNewMessages.
            List<MessageTeam> filtered = filterBlockedUsers(items, presenter.getBlockedUserIds());
            Collections.reverse(filtered);
            teamAdapter.addNewMessages(filtered);
            return false;
        };
    }

    @Override
    public void onCreateChatContactContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo, Message message) {
        menu.setHeaderTitle(R.string.choose_action);
        // All three items share the clicked view's id, so each action is told apart only by the
        // listener attached to it.
        MenuItem reportUserItem = menu.add(0, v.getId(), 0, R.string.report_user);//groupId, itemId, order, title
        reportUserItem.setOnMenuItemClickListener(onContextMenuReportUserClicked(message));

        MenuItem blockUserItem = menu.add(0, v.getId(), 0, R.string.block_user);
        blockUserItem.setOnMenuItemClickListener(onContextMenuBlockUserClicked(message));

        MenuItem addToFriendsItem = menu.add(0, v.getId(), 0, R.string.add_to_friends);
        addToFriendsItem.setOnMenuItemClickListener(onContextMenuAddToFriendsClicked(message));
    }
}
