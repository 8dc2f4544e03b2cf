/*
 * Drives the global, team and private chat screens under Robolectric against the chat server that
 * App starts. Each test signs in one or more users, posts their messages through the repository,
 * and then acts on screen as the last user signed in. A row is found by its text through App.row.
 * A sent message's progress is read from the drawable of its status icon, which moves from sending
 * to error or delivered. Server answers arrive only while App.waitUntil runs the main looper, so
 * every wait is also where the screen catches up.
 */
package pl.velrabex.gomessenger.presentation;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.activity.ChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SingleChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TeamChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static pl.velrabex.gomessenger.presentation.App.globalChat;
import static pl.velrabex.gomessenger.presentation.App.hash;
import static pl.velrabex.gomessenger.presentation.App.here;
import static pl.velrabex.gomessenger.presentation.App.row;
import static pl.velrabex.gomessenger.presentation.App.shows;
import static pl.velrabex.gomessenger.presentation.App.statusIcon;

/**
 * The global, team and private chats, and the menu on another user's message, from their screens
 * against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void globalChatLoadsTheNewestPageAndDeliversATypedMessage() {
        // Brock posts while he is signed in, so the message is his; signing ash in afterwards
        // makes the screen show it as another user's message, at coordinates close to the 52.23,
        // 21.01 fix that globalChat() gives.
        App.signedInUser("brock", "red");
        App.component().commonRepository().messageSentGlobal("Onix here", hash(), 52.2, 21.0).toBlocking().single();
        App.signedInUser("ash", "red");
        GlobalChatActivity chat = globalChat();
        App.waitUntil(() -> row(chat, "Onix here") != null);

        type(chat, "Pikachu here");
        // The icon is read right after the send, before the main looper runs again, so the message
        // can still be in its sending state; row() lays the list out without idling the looper for
        // this reason.
        assertEquals(R.drawable.icon_sending, statusIcon(chat, "Pikachu here"));
        App.waitUntil(() -> statusIcon(chat, "Pikachu here") == R.drawable.icon_delivered);
    }

    @Test
    public void failedSendIsSentAgainFromItsIcon() {
        App.signedInUser("ash", "red");
        GlobalChatActivity chat = globalChat();
        // The real network info is kept so it can be put back; with no active network the send
        // ends in the error icon, as the wait below expects.
        ConnectivityManager connectivity = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        type(chat, "Anyone there?");
        App.waitUntil(() -> statusIcon(chat, "Anyone there?") == R.drawable.icon_error);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // Tapping the failed row's status icon sends the message again, and the network is
        // restored first so that this second send can be delivered.
        row(chat, "Anyone there?").findViewById(R.id.audio_refresh).performClick();
        App.waitUntil(() -> statusIcon(chat, "Anyone there?") == R.drawable.icon_delivered);
    }

    @Test
    public void messageOver500CharactersIsRefused() {
        App.signedInUser("ash", "red");
        GlobalChatActivity chat = globalChat();
        // A new char[501] holds 501 '\0' characters, and replacing them gives 501 'a's, one over
        // the 500 the refusal message names.
        String tooLong = new String(new char[501]).replace('\0', 'a');
        type(chat, tooLong);
        // The refused text never becomes a row, and the refusal message is looked for only after
        // the main looper has run, because the screen shows it from there.
        assertNull(row(chat, tooLong));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(chat, chat.getString(R.string.message_cannot_be_longer_than_500)));
    }

    @Test
    public void chatWithoutLocationSaysSoAndCloses() {
        App.signedInUser("ash", "red");
        // here() is not called, so there is no location permission and no last known fix; the chat
        // shows the not-found dialog, and its positive button must finish the screen.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onTrainersNearbyClicked();
        GlobalChatActivity chat = App.next(GlobalChatActivity.class);
        MaterialDialog dialog = App.shownDialog();
        assertEquals(chat.getString(R.string.chat_location_not_found_content), dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void teamChatShowsOnlyTheUsersTeam() {
        // Brock posts to blue and misty to red, and ash, who is signed in last, is on red, so his
        // team chat must show misty's message and not brock's.
        App.signedInUser("brock", "blue");
        App.component().commonRepository().messageSentTeam("Blue only", "blue", hash(), 52.2, 21.0).toBlocking().single();
        App.signedInUser("misty", "red");
        App.component().commonRepository().messageSentTeam("Red only", "red", hash(), 52.2, 21.0).toBlocking().single();
        App.signedInUser("ash", "red");
        here();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onTeamTrainersNearbyClicked();
        TeamChatActivity chat = App.next(TeamChatActivity.class);
        App.waitUntil(() -> row(chat, "Red only") != null);
        assertNull(row(chat, "Blue only"));

        type(chat, "Go red");
        App.waitUntil(() -> statusIcon(chat, "Go red") == R.drawable.icon_delivered);
    }

    @Test
    public void privateChatLoadsOlderPagesAndTheFriendGetsTheMessage() throws Exception {
        User brock = App.signedInUser("brock", "blue");
        User ash = App.signedInUser("ash", "red");
        // 25 messages; the sleep before the sixth puts messages 1 to 5 in an earlier second than 6
        // to 25.
        for (int i = 1; i <= 25; i++) {
            if (i == 6) {
                Thread.sleep(1100); // a second later: the first five make an older page
            }
            App.component().commonRepository().messageSentPrivate(brock.getId(), "Old " + i, hash()).toBlocking().single();
        }
        Thread.sleep(1100); // the chat asks for messages older than the second it opens in
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onFriendClicked(brock);
        SingleChatActivity chat = App.next(SingleChatActivity.class);
        RecyclerView list = (RecyclerView) chat.findViewById(R.id.chat_messages_list);
        // Once the first load has filled the list past 20 rows, scrolling to the last adapter
        // position, its oldest end, makes the chat fetch the older page, and 25 is every message
        // sent above.
        App.waitUntil(() -> list.getAdapter().getItemCount() > 20);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1); // up to the older messages
        App.waitUntil(() -> list.getAdapter().getItemCount() == 25);

        type(chat, "Hi Brock");
        App.waitUntil(() -> statusIcon(chat, "Hi Brock") == R.drawable.icon_delivered);
        // Brock is signed in on the device so that the repository fetch runs as him; it asks for
        // his private messages with ash older than one second past now, so the message just sent
        // counts, and the assertion expects it first.
        App.signIn(brock);
        List<MessagePrivate> brocks = App.component().commonRepository()
                .messageFetchPrivate(0, 20, ash.getId(), (int) (System.currentTimeMillis() / 1000) + 1)
                .toBlocking().single();
        assertEquals("Hi Brock", brocks.get(0).getMessage());
    }

    @Test
    public void reportAndInviteFromAnotherUsersMessage() throws Exception {
        User brock = App.signedInUser("brock", "red");
        App.component().commonRepository().messageSentTeam("Report me", "red", hash(), 52.2, 21.0).toBlocking().single();
        User ash = App.signedInUser("ash", "red");
        here();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.onTeamTrainersNearbyClicked();
        TeamChatActivity chat = App.next(TeamChatActivity.class);
        App.waitUntil(() -> row(chat, "Report me") != null);

        // Picking report from the context menu of brock's row must leave the server with a report
        // of brock by ash.
        choose(row(chat, "Report me"), chat.getString(R.string.report_user));
        App.waitUntil(() -> App.server().reported(ash.getId(), brock.getId()));
        choose(row(chat, "Report me"), chat.getString(R.string.add_to_friends));
        // Add to friends must make brock appear among the requests that fetchFriends returns for
        // ash.
        App.waitUntil(() -> App.component().commonRepository().fetchFriends().toBlocking().single()
                .getRequests().stream().anyMatch(user -> user.getId() == brock.getId()));
    }

    @Test
    public void blockedUserStaysHiddenAfterARestart() {
        // Misty's message is the control: it must still show after brock is blocked.
        App.signedInUser("misty", "blue");
        App.component().commonRepository().messageSentGlobal("Still here", hash(), 52.2, 21.0).toBlocking().single();
        App.signedInUser("brock", "red");
        App.component().commonRepository().messageSentGlobal("Block me", hash(), 52.2, 21.0).toBlocking().single();
        App.signedInUser("ash", "red");
        GlobalChatActivity chat = globalChat();
        App.waitUntil(() -> row(chat, "Block me") != null);

        choose(row(chat, "Block me"), chat.getString(R.string.block_user));
        // The block hides brock's row at once, with no wait.
        assertNull(row(chat, "Block me"));
        assertNotNull(row(chat, "Still here"));
        // A second globalChat() builds a new chat screen that loads from the server again, so
        // brock's absence there shows the block lasting past the first screen.
        GlobalChatActivity again = globalChat();
        App.waitUntil(() -> row(again, "Still here") != null);
        assertNull(row(again, "Block me"));
    }

    /**
     * Long-presses the row and picks the item of its context menu.
     */
    static void choose(View row, String item) {
        // The long-press opens the context menu, which Robolectric records as its latest dialog,
        // an AlertDialog whose list items are the MenuItems.
        row.performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (item.equals(((MenuItem) items.getAdapter().getItem(i)).getTitle().toString())) {
                // The click passes the item's position as its id as well.
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        // Reached only when no menu title equals the item.
        fail("no menu item " + item);
    }

    /**
     * Types the text and taps send, once the main looper has run (ButterKnife takes one click
     * until it has, and its switch is static, so shared with the tests before).
     */
    static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.chat_send_message).performClick();
    }
}
