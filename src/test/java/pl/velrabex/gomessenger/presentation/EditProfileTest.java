package pl.velrabex.gomessenger.presentation;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.activity.EditUserProfileActivity;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.SettingsActivity;
import pl.velrabex.gomessenger.presentation.view.enums.CountryRegion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The profile screen: from Settings ("choose team"), and as the log-in screen opens it to complete
 * a profile (login editable).
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private static EditText field(EditUserProfileActivity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getEditText();
    }

    private static CharSequence error(EditUserProfileActivity screen, int id) {
        return ((TextInputLayout) screen.findViewById(id)).getError();
    }

    /**
     * A tap, then the main looper runs, as between two taps of a user (ButterKnife drops a second
     * click posted in the same frame).
     */
    private static void tap(EditUserProfileActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditUserProfileActivity fromSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.home_settings);
        SettingsActivity settings = App.next(SettingsActivity.class);
        RecyclerView list = (RecyclerView) settings.findViewById(R.id.settings_list);
        App.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        while (shadowOf(App.application()).getNextStartedActivity() != null) {
            // drops the screens' location permission requests
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return App.next(EditUserProfileActivity.class);
    }

    @Test
    public void savedProfileIsStoredAndOnTheServer() {
        User user = App.signedInUser("ash", "yellow");
        EditUserProfileActivity screen = fromSettings();
        assertEquals(user.getUsername(), field(screen, R.id.register_login).getText().toString());
        assertEquals(user.getEmail(), field(screen, R.id.register_email).getText().toString());
        assertEquals("ash", field(screen, R.id.register_pokemon_go_nickname).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.team_yellow)).isChecked());
        Spinner regions = (Spinner) screen.findViewById(R.id.register_region_dropdown);
        assertEquals(CountryRegion.pl.ordinal(), regions.getSelectedItemPosition());

        field(screen, R.id.register_email).setText("ash.new@example.com");
        field(screen, R.id.register_pokemon_go_nickname).setText("AshKetchum");
        tap(screen, R.id.team_blue);
        regions.setSelection(CountryRegion.de.ordinal());
        tap(screen, R.id.register_and_login);
        App.waitUntil(screen::isFinishing);

        User stored = App.component().commonRepository().preferencesMe();
        User onServer = App.component().userRepository()
                .signInStandard(user.getUsername(), "secret", null, null, null).toBlocking().single();
        for (User each : new User[]{stored, onServer}) {
            assertEquals(user.getUsername(), each.getUsername());
            assertEquals("ash.new@example.com", each.getEmail());
            assertEquals("AshKetchum", each.getPokemonUsername());
            assertEquals("blue", each.getPokemonTeam());
            assertEquals("de", each.getRegion());
        }
    }

    @Test
    public void emptyLoginAndWrongEmailAreRefused() {
        App.signedInUser("dawn", "yellow");
        EditUserProfileActivity screen = Robolectric.buildActivity(EditUserProfileActivity.class,
                new Intent(App.application(), EditUserProfileActivity.class)
                        .putExtra(EditUserProfileActivity.USER_EXTRA, true)).setup().get();

        field(screen, R.id.register_login).setText("");
        tap(screen, R.id.register_and_login);
        assertEquals(screen.getString(R.string.username_required), error(screen, R.id.register_login));

        field(screen, R.id.register_login).setText("dawn2" + System.nanoTime());
        field(screen, R.id.register_email).setText("dawn-at-example.com");
        tap(screen, R.id.register_and_login);
        assertEquals(screen.getString(R.string.incorrect_email_address), error(screen, R.id.register_email));

        // nothing was sent: the save button is not disabled for a request
        assertTrue(screen.findViewById(R.id.register_and_login).isEnabled());
    }
}
