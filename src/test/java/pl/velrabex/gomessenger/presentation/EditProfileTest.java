/*
 * Opens the profile screen from the first row of Settings and checks that its fields show the
 * signed-in user. It then changes the email, nickname, team and region and saves. The saved
 * profile is compared twice: the copy kept in the device's preferences and the copy the server
 * returns on sign-in. The username is expected to stay as it was.
 */
package pl.velrabex.gomessenger.presentation;

import com.rey.material.widget.RadioButton;
import com.rey.material.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.activity.EditUserProfileActivity;
import pl.velrabex.gomessenger.presentation.view.enums.CountryRegion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The profile screen from Settings ("choose team"); its refused inputs are in SocialLogInTest, where
 * the log-in screen opens it with the login editable.
 */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    private static EditUserProfileActivity fromSettings() {
        App.tapSettingsRow(App.settingsFromHome(), 0);
        return App.next(EditUserProfileActivity.class);
    }

    @Test
    public void savedProfileIsStoredAndOnTheServer() {
        User user = App.signedInUser("ash", "yellow");
        EditUserProfileActivity screen = fromSettings();
        assertEquals(user.getUsername(), App.field(screen, R.id.register_login).getText().toString());
        assertEquals(user.getEmail(), App.field(screen, R.id.register_email).getText().toString());
        assertEquals("ash", App.field(screen, R.id.register_pokemon_go_nickname).getText().toString());
        assertTrue(((RadioButton) screen.findViewById(R.id.team_yellow)).isChecked());
        Spinner regions = (Spinner) screen.findViewById(R.id.register_region_dropdown);
        // The spinner's position is the enum's ordinal, and signedInUser registers every user with
        // region "pl".
        assertEquals(CountryRegion.pl.ordinal(), regions.getSelectedItemPosition());

        App.type(screen, R.id.register_email, "ash.new@example.com");
        App.type(screen, R.id.register_pokemon_go_nickname, "AshKetchum");
        App.tap(screen, R.id.team_blue);
        regions.setSelection(CountryRegion.de.ordinal());
        App.tap(screen, R.id.register_and_login);
        // The screen finishes once the save is done, so the stored and server copies are read only
        // after that.
        App.waitUntil(screen::isFinishing);

        User stored = App.component().commonRepository().preferencesMe();
        // Signing in again returns the user as the server holds it, so the loop below checks the
        // server's copy alongside the one stored on the device.
        User onServer = App.signIn(user);
        for (User each : new User[]{stored, onServer}) {
            assertEquals(user.getUsername(), each.getUsername());
            assertEquals("ash.new@example.com", each.getEmail());
            assertEquals("AshKetchum", each.getPokemonUsername());
            assertEquals("blue", each.getPokemonTeam());
            assertEquals("de", each.getRegion());
        }
    }
}
