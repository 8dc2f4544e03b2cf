/*
 * Checks that an unauthorized answer ends the session from three entry points: opening Home,
 * opening the recent-friends list, and running a friend search. Each test signs a user in with
 * App.signedInUser and has App.forgetToken drop that user's token. It then expects the log-in
 * screen and a stored false in is_user_logged_in.
 */
package pl.velrabex.gomessenger.presentation;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.presentation.view.activity.AddFriendsActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RecentFriendsActivity;

import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class SessionExpiryTest {

    @Test
    public void unauthorizedAnswerReturnsToLogIn() throws Exception {
        App.forgetToken(App.signedInUser("erika", "yellow"));
        Robolectric.buildActivity(HomeActivity.class).setup();
        App.next(LogInActivity.class);
        // The default of true means the assertion passes only if a stored false is found; a flag
        // that is merely missing fails it.
        assertFalse(App.component().commonRepository().preferencesLoadBoolean("is_user_logged_in", true));
    }

    @Test
    public void unauthorizedAnswerOnTheNearbyListEndsTheSessionToo() throws Exception {
        App.forgetToken(App.signedInUser("erika", "yellow"));
        Robolectric.buildActivity(RecentFriendsActivity.class).setup();
        App.next(LogInActivity.class);
        assertFalse(App.component().commonRepository().preferencesLoadBoolean("is_user_logged_in", true));
    }

    @Test
    public void unauthorizedAnswerToASearchEndsTheSessionToo() throws Exception {
        App.forgetToken(App.signedInUser("erika", "yellow"));
        AddFriendsActivity screen = Robolectric.buildActivity(AddFriendsActivity.class).setup().get();
        EditText input = (EditText) screen.findViewById(R.id.search_friends_input);
        input.setText("misty");
        // onEditorAction with IME_ACTION_SEARCH acts as the keyboard's search key, which is what
        // sends the query "misty".
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        App.next(LogInActivity.class);
        assertFalse(App.component().commonRepository().preferencesLoadBoolean("is_user_logged_in", true));
    }
}
