/*
 * Opening MainActivity as a signed-in user must post a "Test" message from that user on the
 * global, team and private channels. The test reads each channel back through the repository until
 * all three hold such a message.
 */
package pl.velrabex.gomessenger.presentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;
import pl.velrabex.gomessenger.presentation.view.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class DeveloperScreenTest {

    /** Whether the page holds a "Test" message of the user. */
    private static boolean hasTest(List<? extends Message> page, User user) {
        for (Message message : page) {
            if ("Test".equals(message.getMessage()) && message.getUser().getId() == user.getId()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void sendsOneMessageOnEachChannel() {
        // the screen writes to user 14, so there must be one, and it must not be the signed-in user
        while (App.signedInUser("filler", null).getId() < 14) {
        }
        User me = App.signedInUser("sabrina", "red");
        Robolectric.buildActivity(MainActivity.class).setup();

        CommonRepository server = App.component().commonRepository();
        // A Unix time in seconds one minute ahead, so fetches of messages older than it take in
        // the ones just sent.
        int later = (int) (System.currentTimeMillis() / 1000) + 60;
        App.waitUntil(() -> hasTest(server.messageFetchGlobal(0, 100, later, 23d, 23d).toBlocking().single(), me)
                && hasTest(server.messageFetchTeam(0, 100, "red", later, 23d, 23d).toBlocking().single(), me)
                && hasTest(server.messageFetchPrivate(0, 100, 14, later).toBlocking().single(), me));
    }
}
