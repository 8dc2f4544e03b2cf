/*
 * Robolectric tests of push handling. push() builds a RemoteMessage from a type and a body and
 * hands it straight to a newly created PokeChatMessagingService. The notifications it posts are
 * read back by id from the shadow NotificationManager. receive() instead sends the ordered
 * broadcast, so an open chat can take the message. message() and user() build the JSON bodies. In
 * the action test, notification PendingIntents are fired and the queued
 * PushActionsHandlerIntentService is run by hand.
 */
package pl.velrabex.gomessenger.presentation;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.services.PokeChatMessagingService;
import pl.velrabex.gomessenger.presentation.services.PushActionsHandlerIntentService;
import pl.velrabex.gomessenger.presentation.view.activity.GlobalChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SingleChatActivity;
import pl.velrabex.gomessenger.presentation.view.activity.TeamChatActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages as Firebase hands them to the app: the data message's "type" and "body", the body
 * being what the server lists (a message, or the inviting user).
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void eachPushPostsTheNotificationOfItsType() throws Exception {
        User ash = App.signedInUser("ash", "red");
        App.signedInUser("misty", "blue");
        // Pokemon alerts show this string as their text instead of the message.
        String nearby = App.application().getString(R.string.pokemon_nearby);

        push("private", message(ash, "hi misty"));
        // A private message is posted under the sender's id, and its tap opens Home with the
        // single chat on top.
        assertPosted(ash.getId(), ash.getUsername(), "hi misty", HomeActivity.class, SingleChatActivity.class);
        push("global_pokemon", message(ash, "pikachu"));
        // Global and team pokemon alerts each have their own fixed notification id.
        assertPosted(9091, ash.getUsername(), nearby, HomeActivity.class, GlobalChatActivity.class);
        push("team_pokemon", message(ash, "eevee"));
        assertPosted(9090, ash.getUsername(), nearby, HomeActivity.class, TeamChatActivity.class);
        // the sender's private message stays beside the alerts
        notifications().getNotification(ash.getId()).contentIntent.send();
        // The notification's tap must open the chat with ash, the sender.
        assertEquals(ash.getId(), App.next(SingleChatActivity.class).userReceiverId);

        // The invitation is posted under ash's id, the same id as ash's private message, so it
        // replaces that notification; this is why the private message's tap was checked first.
        push("friend_request", user(ash).toString());
        Notification invitation = assertPosted(ash.getId(), "GO Messenger", ash.getUsername() + " wants to be your friend",
                HomeActivity.class);
        // Accept comes first and Reject second, the order the action test relies on.
        assertEquals("Accept", invitation.actions[0].title.toString());
        assertEquals("Reject", invitation.actions[1].title.toString());

        push("global_reminder", "Trainers are chatting nearby");
        assertPosted(0, "GO Messenger", "Trainers are chatting nearby", HomeActivity.class, GlobalChatActivity.class);
        push("team_reminder", "Your team is chatting");
        assertPosted(-1, "GO Messenger", "Your team is chatting", HomeActivity.class, TeamChatActivity.class);

        // Plain team and global messages must post nothing, so the notification count stays the
        // same.
        int posted = notifications().size();
        push("team", message(ash, "hello team"));
        push("global", message(ash, "hello all"));
        assertEquals(posted, notifications().size());
    }

    @Test
    public void acceptAndRejectOnTheNotificationsReachTheServerAndRefreshHome() throws Exception {
        User misty = App.signedInUser("misty", "blue");
        // ash and brock each invite misty; each invitedBy leaves its new user signed in, so misty
        // is signed in again afterwards.
        User ash = invitedBy("ash", misty);
        User brock = invitedBy("brock", misty);
        App.signIn(misty);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        App.waitUntil(() -> App.shows(home, "Received requests"));
        // Clears the services started so far, so the services run below are the ones the
        // notification actions start.
        shadowOf(App.application()).clearStartedServices();
        push("friend_request", user(ash).toString());
        push("friend_request", user(brock).toString());

        // Firing the Accept action starts the handler service, which is then run here. The toast's
        // text confirms it handled the accept, and the same happens for brock's Reject.
        notifications().getNotification(ash.getId()).actions[0].actionIntent.send();
        App.runNextService(PushActionsHandlerIntentService.class);
        App.waitUntil(() -> "Friend request accepted".equals(ShadowToast.getTextOfLatestToast()));
        notifications().getNotification(brock.getId()).actions[1].actionIntent.send();
        App.runNextService(PushActionsHandlerIntentService.class);
        App.waitUntil(() -> "Friend request rejected".equals(ShadowToast.getTextOfLatestToast()));

        App.waitUntil(() -> App.shows(home, "My friends") && !App.shows(home, "Received requests"));
        // Both invitation notifications must be gone once they have been handled.
        assertEquals(0, notifications().size());
        FriendsData friends = App.component().commonRepository().fetchFriends().toBlocking().single();
        assertEquals(1, friends.getFriends().size());
        assertEquals(ash.getId(), friends.getFriends().get(0).getId());
        assertEquals(0, friends.getFriendRequests().size());
    }

    @Test
    public void pushAddsTheMessageToTheOpenChatOfItsChannel() {
        User ash = App.signedInUser("ash", "red");
        User brock = App.signedInUser("brock", "red");
        App.signedInUser("misty", "blue");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Opens the chat with ash, so only ash's private messages belong in it.
        App.component().navigator().navigateToSingleChat(home, ash);
        SingleChatActivity chat = App.next(SingleChatActivity.class);

        receive("private", message(ash, "are you there?"));
        receive("private", message(brock, "not for this chat"));
        receive("global", message(brock, "not for this chat either"));

        App.waitUntil(() -> App.shows(chat, "are you there?"));
        // The two absence checks cover the other sender's private message and a message on another
        // channel.
        assertFalse(App.shows(chat, "not for this chat"));
        assertFalse(App.shows(chat, "not for this chat either"));
    }

    /** Firebase calls the app's messaging service with the data message. */
    private static void push(String type, String body) {
        Map<String, String> data = new HashMap<>();
        data.put("type", type);
        data.put("body", body);
        Robolectric.buildService(PokeChatMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(data));
    }

    /**
     * Play services' ordered broadcast of a push, which an open chat hears first; the sender holds
     * the permission the chat asks of it.
     */
    private static void receive(String type, String body) {
        shadowOf(App.application()).grantPermissions("com.google.android.c2dm.permission.SEND");
        App.application().sendOrderedBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("type", type).putExtra("body", body), null);
        // Runs the main looper so the receivers handle the broadcast before the checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A message as the server lists it. */
    private static String message(User sender, String text) {
        JsonObject message = new JsonObject();
        // Fixed message id 1, a new hash from App.hash, and create_time in whole seconds since the
        // epoch.
        message.addProperty("id", 1);
        message.addProperty("username", sender.getUsername());
        message.addProperty("message", text);
        message.addProperty("hash", App.hash());
        message.addProperty("create_time", (int) (System.currentTimeMillis() / 1000));
        message.add("user", user(sender));
        message.addProperty("type", "text");
        return message.toString();
    }

    /** A user as the server lists it. */
    private static JsonObject user(User user) {
        JsonObject json = new JsonObject();
        json.addProperty("id", user.getId());
        json.addProperty("username", user.getUsername());
        json.addProperty("pkmn_team", user.getPokemonTeam());
        return json;
    }

    /** A new user who has asked the other one to be friends. */
    private static User invitedBy(String name, User other) {
        User user = App.signedInUser(name, "red");
        App.component().commonRepository().friendInvite(other.getId()).toBlocking().single();
        return user;
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) App.application().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /** Checks the notification posted under the id and the screens its tap opens. */
    private static Notification assertPosted(int id, String title, String text, Class<?>... opens) {
        Notification notification = notifications().getNotification(id);
        assertEquals(title, notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(text, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content PendingIntent's saved intents form the back stack its tap opens; their count
        // is checked first, then each screen in order.
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(opens.length, intents.length);
        for (int i = 0; i < opens.length; i++) {
            assertEquals(opens[i].getName(), intents[i].getComponent().getClassName());
        }
        return notification;
    }
}
