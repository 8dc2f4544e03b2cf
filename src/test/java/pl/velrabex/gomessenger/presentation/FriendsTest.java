/*
 * Robolectric UI tests for the friends screens. Each test seeds the server with several users
 * through App.signedInUser and CommonRepository calls, and switches the signed-in user with
 * App.signIn so each side of an invitation acts as itself. It then builds a screen and reads it
 * back as one string per visible row. row() finds a row by its text, swipe() drives a drag with
 * raw touch events, and friendsData() checks the server side as whoever is signed in at that
 * moment, so the order of signIn and fetch calls decides which user's lists are read. The tall
 * h1200dp screen lets each list lay out all its rows, because rows() sees only views the
 * RecyclerView has laid out.
 */
package pl.velrabex.gomessenger.presentation;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.presentation.view.activity.AddFriendsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RecentFriendsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SingleChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TeamChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's lists and actions, searching and inviting trainers, and the nearby trainers list, with
 * several users on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class FriendsTest {

    @Test
    public void homeListsEntryRowsRequestsAndFriendsAndOpensTheirScreens() {
        // Each user is created in turn and me comes last, so me is the one signed in when the two
        // invites below are sent, as the later checks of me's id show.
        User sent = App.signedInUser("sent", null);
        User received = App.signedInUser("received", "red");
        User friend = App.signedInUser("friend", "yellow");
        User me = App.signedInUser("me", "blue");
        // sent never answers, so it stays in me's Sent requests marked Pending; friend accepts
        // below, which makes the two of them friends.
        friends().friendInvite(sent.getId()).toBlocking().single();
        friends().friendInvite(friend.getId()).toBlocking().single();
        // received invites me, so it lands in me's Received requests.
        App.signIn(received);
        friends().friendInvite(me.getId()).toBlocking().single();
        App.signIn(friend);
        friends().friendAccept(me.getId()).toBlocking().single();
        App.signIn(me);

        // setup() takes the activity through create, start and resume, but the list fills
        // asynchronously, so the test waits until the last section header is shown.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        App.waitUntil(() -> rows(home).contains("My friends"));
        // The expected order is the three fixed entry rows, then each section header followed by
        // its users, then the Add friends footer, whose text joins the hint and the button label.
        assertEquals(Arrays.asList("Trainers nearby", "Your team nearby", "Nearby trainers list",
                "Sent requests", sent.getUsername() + " Pending", "Received requests", received.getUsername(),
                "My friends", friend.getUsername(), "Find more trainers to chat with Add friends"), rows(home));

        // assertStarted pops the next started intent, so each tap must be followed by its own
        // assert in this order, or the intents would be matched to the wrong screens.
        shadowOf(home).clickMenuItem(R.id.home_settings);
        assertStarted(home, SettingsActivity.class);
        App.tap(row(home, friend.getUsername()));
        // The chat must open for the tapped friend, so its id comes back in the intent extra; 0 is
        // the default if the extra is missing.
        assertEquals(friend.getId(), assertStarted(home, SingleChatActivity.class)
                .getIntExtra(SingleChatActivity.EXTRA_USER_ID, 0));
        App.tap(row(home, "Trainers nearby"));
        assertStarted(home, GlobalChatActivity.class);
        App.tap(row(home, "Your team nearby"));
        assertStarted(home, TeamChatActivity.class);
        App.tap(row(home, "Nearby trainers list"));
        assertStarted(home, RecentFriendsActivity.class);
        // The footer's button, not the row itself, opens the Add friends screen.
        App.tap(row(home, "Add friends").findViewById(R.id.add_friends_action));
        assertStarted(home, AddFriendsActivity.class);
    }

    @Test
    public void acceptingAndRejectingRequestsRedrawsTheListsForBothSides() {
        User accepted = App.signedInUser("accepted", "red");
        User rejected = App.signedInUser("rejected", "red");
        User me = App.signedInUser("me", "blue");
        App.signIn(accepted);
        friends().friendInvite(me.getId()).toBlocking().single();
        App.signIn(rejected);
        friends().friendInvite(me.getId()).toBlocking().single();
        App.signIn(me);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waiting for the second requester's name means both request rows have been drawn.
        App.waitUntil(() -> rows(home).contains(rejected.getUsername()));

        // The accept control sits inside the request row, so it is looked up there rather than on
        // the screen.
        App.tap(row(home, accepted.getUsername()).findViewById(R.id.home_friend_request_accept));
        App.waitUntil(() -> rows(home).contains("My friends"));
        // Indices 3 to 6 skip the three entry rows at 0 to 2; after the accept, Received requests
        // holds only rejected, and accepted has moved under My friends.
        assertEquals(Arrays.asList("Received requests", rejected.getUsername(), "My friends", accepted.getUsername()),
                rows(home).subList(3, 7));
        App.tap(row(home, rejected.getUsername()).findViewById(R.id.home_friend_request_reject));
        // Rejecting the last request removes the Received requests header as well, so My friends
        // moves up to index 3.
        App.waitUntil(() -> !rows(home).contains("Received requests"));
        assertEquals(Arrays.asList("My friends", accepted.getUsername()), rows(home).subList(3, 5));

        // Checks the other side of each request on the server: as accepted, me is its friend; as
        // rejected, it has no requests left.
        App.signIn(accepted);
        assertEquals(me.getId(), friendsData().getFriends().get(0).getId());
        App.signIn(rejected);
        assertTrue(friendsData().getRequests().isEmpty());
    }

    @Test
    public void swipingAFriendAsksFirstAndRemovesOnlyWhenConfirmed() {
        User friend = App.signedInUser("friend", "red");
        User me = App.signedInUser("me", "blue");
        friends().friendInvite(friend.getId()).toBlocking().single();
        App.signIn(friend);
        friends().friendAccept(me.getId()).toBlocking().single();
        App.signIn(me);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        App.waitUntil(() -> rows(home).contains(friend.getUsername()));

        // The swipe must open a confirmation naming the friend before anything is removed.
        MaterialDialog dialog = swipe(home, row(home, friend.getUsername()));
        assertEquals("Do you want to remove " + friend.getUsername() + " from your friends?",
                dialog.getContentView().getText().toString());
        // After the cancel, the test waits for any pending relayout so rows() reads the list as
        // redrawn, and the friend is still there, both on screen and on the server.
        dialog.getActionButton(DialogAction.NEGATIVE).performClick();
        App.waitUntil(() -> !list(home).isLayoutRequested());
        assertTrue(rows(home).contains(friend.getUsername()));
        assertEquals(1, friendsData().getFriends().size());

        // A second swipe, now confirmed; with the only friend gone, the My friends header
        // disappears too.
        swipe(home, row(home, friend.getUsername())).getActionButton(DialogAction.POSITIVE).performClick();
        App.waitUntil(() -> !rows(home).contains("My friends"));
        assertTrue(friendsData().getFriends().isEmpty());
    }

    @Test
    public void searchFromTheKeyboardListsMatchesAndInviteSendsTheRequest() {
        User trainer = App.signedInUser("trainer", "red");
        User me = App.signedInUser("me", "blue");
        AddFriendsActivity screen = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();

        EditText input = (EditText) screen.findViewById(R.id.search_friends_input);
        input.setText(trainer.getUsername());
        // Triggers the search from the keyboard's search action instead of the button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Exactly one matching row is expected, offering Invite.
        App.waitUntil(() -> rows(screen).equals(Collections.singletonList(trainer.getUsername() + " Invite")));
        App.tap(row(screen, trainer.getUsername()).findViewById(R.id.search_user_invite_button));
        // After the invite, the same row switches from Invite to Pending.
        App.waitUntil(() -> rows(screen).equals(Collections.singletonList(trainer.getUsername() + " Pending")));

        // Signed in as the invited trainer, the request from me is listed.
        App.signIn(trainer);
        assertEquals(me.getId(), friendsData().getFriendRequests().get(0).getId());
    }

    @Test
    public void anEmptySearchIsNotSentAndTheButtonSearches() {
        User trainer = App.signedInUser("trainer", "red");
        App.signedInUser("me", "blue");
        AddFriendsActivity screen = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();

        // With the input empty, nothing is sent: the progress indicator stays hidden and the list
        // shows only its empty text.
        screen.findViewById(R.id.search_friends_button).performClick();
        assertEquals(View.GONE, screen.findViewById(R.id.friends_progress).getVisibility());
        assertEquals(Collections.singletonList("No trainers found"), rows(screen));
        // runs what the click posted: ButterKnife's click debouncing, static for the whole JVM,
        // lets the next click through only once that has run
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) screen.findViewById(R.id.search_friends_input)).setText(trainer.getUsername());
        // Now that the input holds a name, the button runs the same search that the keyboard
        // action runs.
        App.tap(screen, R.id.search_friends_button);
        App.waitUntil(() -> rows(screen).equals(Collections.singletonList(trainer.getUsername() + " Invite")));
    }

    @Test
    public void nearbyListShowsRecentTrainersWithInvite() {
        User earlier = App.signedInUser("earlier", "red");
        User later = App.signedInUser("later", "yellow");
        User me = App.signedInUser("me", "blue");
        RecentFriendsActivity screen = Robolectric.buildActivity(RecentFriendsActivity.class).setup().get();
        // Only the first two rows are checked, because the list may hold more trainers than the
        // ones this test created.
        App.waitUntil(() -> rows(screen).size() >= 2);
        // The most recently created trainer comes first: later before earlier.
        assertEquals(Arrays.asList(later.getUsername() + " Invite", earlier.getUsername() + " Invite"),
                rows(screen).subList(0, 2));

        App.tap(row(screen, earlier.getUsername()).findViewById(R.id.search_user_invite_button));
        // earlier is at index 1, so that row is the one that must turn to Pending.
        App.waitUntil(() -> rows(screen).get(1).equals(earlier.getUsername() + " Pending"));
        App.signIn(earlier);
        assertEquals(me.getId(), friendsData().getFriendRequests().get(0).getId());
    }

    @Test
    public void nearbyListWithNoRecentTrainersShowsTheEmptyText() {
        App.signedInUser("me", "blue");
        // A recency window of 0 ms leaves no trainer counting as recent, so the list shows only
        // its empty text.
        App.server().setRecentMillis(0);
        try {
            RecentFriendsActivity screen = Robolectric.buildActivity(RecentFriendsActivity.class).setup().get();
            App.waitUntil(() -> rows(screen).equals(Collections.singletonList("No trainers found nearby")));
        } finally {
            // The finally block restores the one-hour window (60 × 60 × 1000 = 3,600,000 ms) even
            // when the wait fails.
            App.server().setRecentMillis(60 * 60 * 1000);
        }
    }

    private static CommonRepository friends() {
        return App.component().commonRepository();
    }

    /**
     * Blocks for the single FriendsData result, fetched as whoever is signed in at the moment of
     * the call.
     */
    private static FriendsData friendsData() {
        return friends().fetchFriends().toBlocking().single();
    }

    /**
     * The next intent the activity started is consumed here; if nothing was started, started is
     * null and the getComponent call fails the test.
     */
    private static Intent assertStarted(Activity from, Class<?> screen) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return started;
    }

    /** The screen's list: Home's, or the search list of Add friends and the nearby trainers list. */
    private static RecyclerView list(Activity screen) {
        // Home uses home_list; every other screen these tests open uses search_list.
        return screen.findViewById(screen instanceof HomeActivity ? R.id.home_list : R.id.search_list);
    }

    /** What each row shows: its visible texts, and the descriptions of its visible buttons. */
    private static List<String> rows(Activity screen) {
        // Each row string has text()'s leading space trimmed. For example, a row with the text
        // "ash" and a button described as "Invite" gives " ash Invite", which becomes "ash
        // Invite".
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(screen).getChildCount(); i++) {
            rows.add(text(list(screen).getChildAt(i)).trim());
        }
        return rows;
    }

    /**
     * Matches by substring and returns the first visible row that contains the text; for example,
     * "Add friends" finds the footer row. When no row matches, the test fails with an
     * AssertionError.
     */
    private static View row(Activity screen, String text) {
        for (int i = 0; i < list(screen).getChildCount(); i++) {
            if (text(list(screen).getChildAt(i)).contains(text)) {
                return list(screen).getChildAt(i);
            }
        }
        throw new AssertionError("No row shows " + text);
    }

    /**
     * Builds the text depth-first, giving each piece a leading space. A view that is not visible
     * adds nothing, nor does any view under it. Leaf views that are neither TextViews nor
     * ImageButtons add nothing either, because the loop only walks ViewGroups.
     */
    private static String text(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return " " + ((TextView) view).getText();
        }
        if (view instanceof ImageButton) {
            return " " + view.getContentDescription();
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            text.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }

    /** Drags the row to the left with the finger and waits for the dialog the swipe opens. */
    private static MaterialDialog swipe(HomeActivity home, View row) {
        RecyclerView list = list(home);
        // y is the row's vertical middle in the list's coordinates, since getY is measured from
        // the list.
        float y = row.getY() + row.getHeight() / 2f;
        // The drag starts at 90% of the row's width. Ten moves of 8% each end it at 10%, a
        // leftward drag of 80% of the row, with moves 16 ms apart and the up event at 176 ms (11 ×
        // 16).
        float x = row.getWidth() * 0.9f;
        long start = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            x -= row.getWidth() * 0.08f;
            list.dispatchTouchEvent(MotionEvent.obtain(start, start + step * 16, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(start, start + 176, MotionEvent.ACTION_UP, x, y, 0));
        return App.shownDialog();
    }
}
