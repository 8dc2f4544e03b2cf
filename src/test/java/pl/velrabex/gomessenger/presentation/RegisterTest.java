/*
 * Drives the register screen under Robolectric. Each test reaches RegisterActivity by tapping the
 * log-in screen's register link after App.server() is called. The fill helper then types the four
 * text fields and taps the register button, and the test checks which screen App.next is asked for
 * and what values were stored. Firebase's signed-in state is shared across the run, so tearDown
 * clears it after every test.
 */
package pl.velrabex.gomessenger.presentation;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.rey.material.widget.Spinner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.view.activity.HomeActivity;
import pl.velrabex.gomessenger.presentation.view.activity.LogInActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RegisterActivity;
import pl.velrabex.gomessenger.presentation.view.activity.RulesActivity;
import pl.velrabex.gomessenger.presentation.view.enums.CountryRegion;

import static org.junit.Assert.assertEquals;
import static pl.velrabex.gomessenger.presentation.App.error;
import static pl.velrabex.gomessenger.presentation.App.launch;
import static pl.velrabex.gomessenger.presentation.App.shows;
import static pl.velrabex.gomessenger.presentation.App.tap;
import static pl.velrabex.gomessenger.presentation.App.type;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @After
    public void tearDown() {
        // FirebaseAuth.getInstance() is one instance for the whole run, so its signed-in user is
        // cleared after each test rather than left for the next one.
        FirebaseAuth.getInstance().signOut();
    }

    /** The register screen, reached through the log-in screen's link. */
    private static RegisterActivity registerScreen() {
        // App.server() is called before any activity is built here, the same first step the other
        // tests in this package take.
        App.server();
        // setup() takes the log-in screen through its start-up lifecycle, so the register link
        // view exists and can be tapped.
        tap(Robolectric.buildActivity(LogInActivity.class).setup().get().findViewById(R.id.log_in_register));
        return App.next(RegisterActivity.class);
    }

    /**
     * Every call retypes all four fields before tapping, so each check in eachCheckShowsItsMessage
     * sees exactly the values passed in, not leftovers from the previous call.
     */
    private static void fill(RegisterActivity screen, String login, String email, String password, String repeat) {
        type(screen, R.id.register_login, login);
        type(screen, R.id.register_email, email);
        type(screen, R.id.register_password, password);
        type(screen, R.id.register_repeat_password, repeat);
        tap(screen.findViewById(R.id.register_and_login));
    }

    @Test
    public void registerOpensHomeAndTheNextStartGoesStraightHome() {
        RegisterActivity screen = registerScreen();
        // System.nanoTime() makes the login different on every run, so two runs never try to
        // register the same name.
        String login = "dawn" + System.nanoTime();
        type(screen, R.id.register_pokemon_go_nickname, "Dawn");
        tap(screen.findViewById(R.id.team_red));
        ((Spinner) screen.findViewById(R.id.register_region_dropdown)).setSelection(CountryRegion.pl.ordinal());
        // Tapping the rules checkbox ticks it; left unticked, the form would stop at the rules
        // message that eachCheckShowsItsMessage waits for.
        tap(screen.findViewById(R.id.login_rules_label));
        fill(screen, login, login + "@example.com", "secret", "secret");
        App.next(HomeActivity.class);

        // The team is checked twice: once in the user saved to preferences, and once in the user
        // App.signIn returns for that same user.
        User me = App.component().commonRepository().preferencesMe();
        assertEquals(login, me.getUsername());
        assertEquals("red", me.getPokemonTeam());
        assertEquals("red", App.signIn(me).getPokemonTeam());
        assertEquals("pl", me.getRegion());
        // Starting the app again and landing on HomeActivity, with no log-in step, shows the
        // registration is remembered across starts.
        launch();
        App.next(HomeActivity.class);
    }

    @Test
    public void eachCheckShowsItsMessage() {
        RegisterActivity screen = registerScreen();
        // The calls fix one fault at a time, so each message is read from the first field still
        // wrong: an empty login, then an e-mail with nothing after the at sign, then no password,
        // then a repeat that differs only in case.
        fill(screen, "", "", "", "");
        assertEquals(screen.getString(R.string.username_required), error(screen, R.id.register_login));
        fill(screen, "iris", "iris@", "", "");
        assertEquals(screen.getString(R.string.incorrect_email_address), error(screen, R.id.register_email));
        fill(screen, "iris", "iris@example.com", "", "");
        assertEquals(screen.getString(R.string.password_required), error(screen, R.id.register_password));
        fill(screen, "iris", "iris@example.com", "secret", "Secret");
        assertEquals(screen.getString(R.string.passwords_do_not_match), error(screen, R.id.register_repeat_password));
        fill(screen, "iris", "iris@example.com", "secret", "secret");
        // With every field valid, only the unticked rules checkbox is left; its message is polled
        // with waitUntil instead of being read as a field error.
        App.waitUntil(() -> shows(screen, "Please fill the checkbox with rules"));
    }

    @Test
    public void rulesLinkOpensTheRules() {
        CheckBox rules = (CheckBox) registerScreen().findViewById(R.id.login_rules_label);
        Spanned text = (Spanned) rules.getText();
        // The first ClickableSpan in the label's Spanned text is the rules link; its onClick is
        // called directly, since tapping the checkbox view ticks the box instead.
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(rules);
        RulesActivity screen = App.next(RulesActivity.class);
        // rules_for_region is formatted with rules_all_regions, so the rules screen opened from
        // registration is expected to name all regions rather than one.
        String all = screen.getString(R.string.rules_for_region, screen.getString(R.string.rules_all_regions));
        assertEquals(all, ((TextView) screen.findViewById(R.id.rules_region)).getText().toString());
    }
}
