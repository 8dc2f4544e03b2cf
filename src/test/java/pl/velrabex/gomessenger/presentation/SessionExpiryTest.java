package pl.velrabex.gomessenger.presentation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        assertFalse(App.component().commonRepository().preferencesLoadBoolean("is_user_logged_in", true));
    }

    @Test
    public void unauthorizedAnswerOnTheNearbyListEndsTheSessionToo() throws Exception {
        App.forgetToken(App.signedInUser("erika", "yellow"));
        Robolectric.buildActivity(RecentFriendsActivity.class).setup();
        App.next(LogInActivity.class);
        assertFalse(App.component().commonRepository().preferencesLoadBoolean("is_user_logged_in", true));
    }
}
