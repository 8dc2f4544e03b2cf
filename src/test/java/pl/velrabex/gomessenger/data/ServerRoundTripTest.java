/*
 * Runs the data repositories end to end against ChatServer. It covers sign-up, sign-in, token
 * refresh, friend invite and accept, and messages on the global, team and private channels. Both
 * repositories share one UserPrefs, and each sign-up or sign-in stores its user there, so the
 * latest one decides who later calls act as. Every call is made blocking with
 * toBlocking().single().
 */
package pl.velrabex.gomessenger.data;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import chatserver.ChatServer;
import pl.velrabex.gomessenger.data.exception.NetworkConnectionException;
import pl.velrabex.gomessenger.data.prefs.CommonPrefs;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;
import pl.velrabex.gomessenger.data.repository.CommonDataRepository;
import pl.velrabex.gomessenger.data.repository.UserDataRepository;
import pl.velrabex.gomessenger.data.repository.datasource.common.CommonDataStoreFactory;
import pl.velrabex.gomessenger.data.repository.datasource.user.UserDataStoreFactory;
import pl.velrabex.gomessenger.data.toolkit.FileManager;
import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Round trips through the app's own data layer, wired as Dagger would, to the stand-in server in
 * stubs/server; the signed-in user is the one kept in UserPrefs.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerRoundTripTest {

    private UserPrefs userPrefs;
    private UserDataRepository users;
    private CommonDataRepository common;

    /**
     * ChatServer.start() runs before each test. The repositories are rebuilt each time around a
     * new UserPrefs over the same application context.
     */
    @Before
    public void setUp() throws Exception {
        ChatServer.start();
        Context context = RuntimeEnvironment.getApplication();
        FileManager fileManager = new FileManager();
        userPrefs = new UserPrefs(context, fileManager);
        users = new UserDataRepository(new UserDataStoreFactory(context, userPrefs));
        common = new CommonDataRepository(new CommonDataStoreFactory(context, userPrefs,
                new CommonPrefs(context, fileManager)), userPrefs);
    }

    private User signUp(String name) {
        // System.nanoTime() makes each username and email distinct across calls. The password is
        // always "secret", which signIn relies on.
        String unique = name + System.nanoTime();
        return users.signUpStandard(unique, "secret", unique + "@example.com", name, "blue", null, "pl", 52.23, 21.01)
                .toBlocking().single();
    }

    private User signIn(User user) {
        return users.signInStandard(user.getUsername(), "secret", null, null, null).toBlocking().single();
    }

    /**
     * Seconds since the epoch, passed as the int time argument of the fetch calls.
     */
    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    @Test
    public void signUpThenSignInThenToken() {
        User signedUp = signUp("ash");
        assertNotNull(signedUp.getAccessToken());
        assertEquals(signedUp.getAccessToken(), userPrefs.me().getAccessToken());

        User signedIn = signIn(signedUp);
        assertEquals(signedUp.getId(), signedIn.getId());
        assertEquals("pl", signedIn.getRegion());

        // token("device-1") answers with the same access token sign-in gave, so refreshing keeps
        // the token on this server.
        User refreshed = users.token("device-1").toBlocking().single();
        assertEquals(signedIn.getAccessToken(), refreshed.getAccessToken());
    }

    @Test
    public void typedPlusSignsReachTheServerAsTyped() throws Exception {
        String name = "ostrander" + System.nanoTime();
        String email = name + "+pogo@example.net";
        // The password holds '&' and '+', and the email holds a '+'. credentials() reads back what
        // the server stored, so a '+' turned into a space or an '&' cutting the value short fails
        // the assert.
        User user = users.signUpStandard(name, "Pine&Cone+5", email, "ostrander", "red", null, "pl", 52.23, 21.01)
                .toBlocking().single();
        assertArrayEquals(new String[]{email, "Pine&Cone+5"}, ChatServer.start().credentials(user.getId()));
        assertEquals(user.getId(), users.signInStandard(name, "Pine&Cone+5", null, null, null).toBlocking().single().getId());
    }

    @Test
    public void wrongPasswordGivesTheServerMessage() {
        User user = signUp("brock");
        Throwable error = users.signInStandard(user.getUsername(), "wrong", null, null, null)
                .materialize().toBlocking().single().getThrowable();
        assertTrue(error instanceof NetworkConnectionException);
        assertEquals("Wrong username or password", error.getMessage());
    }

    @Test
    public void inviteAcceptAndBothFriendsLists() {
        User misty = signUp("misty");
        User gary = signUp("gary");
        // The second user signed up last, so the invite goes out from that user. The returned data
        // lists the first user among the outgoing requests.
        FriendsData garys = common.friendInvite(misty.getId()).toBlocking().single();
        assertEquals(misty.getId(), garys.getRequests().get(0).getId());

        // After switching the stored user, the first user sees the invite as an incoming friend
        // request. Accepting it moves the inviter into friends and empties the incoming list.
        signIn(misty);
        assertEquals(gary.getId(), common.fetchFriends().toBlocking().single().getFriendRequests().get(0).getId());
        FriendsData mistys = common.friendAccept(gary.getId()).toBlocking().single();
        assertEquals(gary.getId(), mistys.getFriends().get(0).getId());
        assertTrue(mistys.getFriendRequests().isEmpty());

        // Signed in as the inviter again: the first user is now a friend and no outgoing request
        // remains.
        signIn(gary);
        garys = common.fetchFriends().toBlocking().single();
        assertEquals(misty.getId(), garys.getFriends().get(0).getId());
        assertTrue(garys.getRequests().isEmpty());
    }

    @Test
    public void sendAndFetchOnEveryChannel() {
        User brock = signUp("brock");
        User ash = signUp("ash");

        // The second sign-up is the sender. Each hash gets a prefix plus nanoTime and is used to
        // match the fetched message to the sent one.
        List<? extends Message> sent = common.messageSentGlobal("hello all", "g" + System.nanoTime(), 52.23, 21.01)
                .toBlocking().single();
        assertEquals(1, sent.size());
        Message fetched = common.messageFetchGlobal(0, 20, now(), 52.23, 21.01).toBlocking().single().get(0);
        assertEquals(sent.get(0).getHash(), fetched.getHash());
        assertEquals("hello all", fetched.getMessage());
        assertEquals(ash.getId(), fetched.getUser().getId());

        // "blue" is the team both users were signed up with.
        sent = common.messageSentTeam("go blue", "blue", "t" + System.nanoTime(), 52.23, 21.01).toBlocking().single();
        fetched = common.messageFetchTeam(0, 20, "blue", now(), 52.23, 21.01).toBlocking().single().get(0);
        assertEquals(sent.get(0).getHash(), fetched.getHash());
        assertEquals("go blue", fetched.getMessage());

        sent = common.messageSentPrivate(brock.getId(), "hi brock", "p" + System.nanoTime()).toBlocking().single();
        // The private message was sent as the second user. Signing in as the recipient and
        // fetching with the sender's id must return exactly that one message, since both accounts
        // are new.
        signIn(brock);
        List<? extends Message> page = common.messageFetchPrivate(0, 20, ash.getId(), now() + 1).toBlocking().single();
        assertEquals(1, page.size());
        assertEquals(sent.get(0).getHash(), page.get(0).getHash());
        assertEquals("hi brock", page.get(0).getMessage());
    }
}
