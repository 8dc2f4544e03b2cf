/*
 * Registration screen that collects a login, email, password twice, a nickname, a team and a
 * region, checks them when the register button is tapped, and passes them to the injected
 * RegisterPresenter. The presenter answers through the RegisterView callbacks registrationSuccess
 * and changeLoadingViewVisibility. onCreate must inject, set the layout, bind, and only then style
 * and wire the views, because each step reads what the previous one filled. selectedTeam and
 * selectedRegion are kept current by listeners and sent with the form on submit. The Team enum is
 * also read by SettingsActivity, which maps stored team names back to constants.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

import java.util.Locale;

import javax.inject.Inject;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerRegisterComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.RegisterModule;
import pl.velrabex.gomessenger.presentation.presenter.RegisterPresenter;
import pl.velrabex.gomessenger.presentation.view.enums.CountryRegion;
import pl.velrabex.gomessenger.presentation.view.toolkit.PickTeamColorView;
import pl.velrabex.gomessenger.presentation.view.toolkit.UtilsValid;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.DrawableUtils;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.TintUtils;
import pl.velrabex.gomessenger.presentation.view.views.RegisterView;

public class RegisterActivity extends DefaultActivity implements PickTeamColorView.PickTeamColorListener,
        RegisterView, OnLocationUpdatedListener {

    /**
     * Null until the Dagger component injects it in onCreate. Every later presenter call depends
     * on that step having run.
     */
    @Inject
    RegisterPresenter presenter;

    @BindView(R.id.register_login)
    TextInputLayout loginView;

    @BindView(R.id.register_email)
    TextInputLayout registerEmailView;

    @BindView(R.id.register_password)
    TextInputLayout passwordView;

    @BindView(R.id.register_repeat_password)
    TextInputLayout repeatPasswordView;

    @BindView(R.id.register_pokemon_go_nickname)
    TextInputLayout pokemonGoNicknameView;

    @BindView(R.id.login_rules_label)
    CheckBox rulesView;

    @BindView(R.id.register_team_pick)
    PickTeamColorView pickTeamView;

    /**
     * registerColor and radius are filled during view binding rather than at injection, so they
     * are zero until ButterKnife.bind returns.
     */
    @BindColor(R.color.darkerGreenColor)
    int registerColor;

    @BindDimen(R.dimen.buttonRadius20)
    int radius;

    @BindView(R.id.register_and_login)
    AppCompatButton registerAndLoginView;

    @BindView(R.id.register_region_dropdown)
    Spinner regionChooseView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.content_loading)
    ProgressView loadingView;

    /**
     * Set in onCreate and released in onDestroy. Unbinding twice throws, so onDestroy is the only
     * caller.
     */
    Unbinder binder;

    /**
     * Stays null until the team picker reports a choice, and register receives null if the user
     * never picks one.
     */
    Team selectedTeam = null;

    /**
     * Replaced in onCreate by the region matched to the device language; the initializer only
     * keeps the field non-null before that point.
     */
    CountryRegion selectedRegion = CountryRegion.values()[0];

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Chosen before the spinner exists; setSelection further down makes the spinner show it.
        selectedRegion = CountryRegion.regionForLanguage(Locale.getDefault().getLanguage());

        // Must run before the presenter is used at the end of onCreate. The component needs the
        // application component provided by the base activity.
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .registerModule(new RegisterModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.activity_register);
        // Has to follow setContentView because views are looked up in the inflated layout. It also
        // fills registerColor and radius for initDrawables.
        binder = ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        setUpActionBarTitle("");
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);

        // Runs after binding because it reads registerColor, radius and the bound input views.
        initDrawables();
        pickTeamView.setPickTeamListener(this);

        ArrayAdapter<String> regionAdapter = new ArrayAdapter<>(this, R.layout.spinner_row,
                getResources().getStringArray(R.array.regions));
        regionAdapter.setDropDownViewResource(R.layout.spinner_row);
        regionChooseView.setAdapter(regionAdapter);
        // Maps spinner row position straight to CountryRegion.values()[position], so
        // R.array.regions must list regions in the same order as the enum constants. For example,
        // row 2 selects the third constant.
        regionChooseView.setOnItemSelectedListener((spinner, view, position, id) -> selectedRegion =
                CountryRegion.values()[position]);
        // Uses the enum ordinal as the row index, relying on that same ordering.
        regionChooseView.setSelection(selectedRegion.ordinal());

        presenter.googleLogInPrepare(this);
    }

    @Override protected void onDestroy() {
        // Clears the view fields before the presenter is released and the base class finishes
        // teardown.
        binder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override protected void onResume() {
        super.onResume();
        // The span is rebuilt on every resume, replacing the checkbox text each time the screen
        // returns to the foreground.
        rulesLinkify();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes the activity, reversing any shared-element transition on platforms that
                // support it.
                ActivityCompat.finishAfterTransition(this);
                break;
            default:
                break;
        }
        // Returns false for every item, including home, after any handling above.
        return false;
    }

    private void rulesLinkify() {

        // Joins the two strings directly, so the link is whatever follows the last space in the
        // combined text.
        String spanString = getContext().getString(R.string.by_using_this_app_you_accept_its) +
                getContext().getString(R.string.rules);
        Spannable span = new SpannableString(spanString);
        // lastIndexOf returns -1 when there is no space, giving 0 and making the whole text the
        // link. With a 20-character text whose last space is at index 14, the span covers indices
        // 15 through 19.
        int lastSpace = span.toString().lastIndexOf(" ") + 1;
        int endText = span.length();
        // The same range gets three spans: a click that opens the rules screen, a colour and an
        // underline. SPAN_EXCLUSIVE_EXCLUSIVE keeps them from growing if text is inserted at
        // either edge.
        span.setSpan(new ClickableSpan() {
            @Override public void onClick(View widget) {
                navigator.navigateToRules(RegisterActivity.this);
            }
        }, lastSpace, endText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new ForegroundColorSpan(ActivityCompat.getColor(getContext(), R.color.pokeBlue)),
                lastSpace, endText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new UnderlineSpan(), lastSpace, endText, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        rulesView.setText(span);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the link would not react.
        rulesView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initDrawables() {

        rulesView.setMovementMethod(new LinkMovementMethod());
        // Builds the register button background as a drawable with pressed and default colors,
        // tinting a generated shape made from registerColor and radius.
        Drawable drawable = TintUtils
                .builder(this)
                .withType(TintUtils.StateType.PRESSED_DEFAULT)
                .withResColor(R.color.darkerGreenActiveColor)
                .withResColor(R.color.darkerGreenColor)
                .tint(DrawableUtils
                        .generateShapeWithStroke(registerColor, registerColor, registerColor, 0, radius));
        registerAndLoginView.setBackgroundDrawable(drawable);

        // Tints each input's EditText with textColor. The cast requires each TextInputLayout to
        // hold an AppCompatEditText, otherwise a ClassCastException is thrown.
        TintUtils.stepBuilder()
                .withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint((AppCompatEditText) loginView.getEditText());

        TintUtils.stepBuilder()
                .withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint((AppCompatEditText) registerEmailView.getEditText());

        TintUtils.stepBuilder()
                .withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint((AppCompatEditText) passwordView.getEditText());

        TintUtils.stepBuilder()
                .withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint((AppCompatEditText) repeatPasswordView.getEditText());

        TintUtils.stepBuilder()
                .withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint((AppCompatEditText) pokemonGoNicknameView.getEditText());
    }

    /**
     * Each check receives the previous result, and only the first failing check shows an error and
     * takes focus. For example, with an empty login and a bad email, isLoginValid returns false,
     * so isEmailValid takes its else branch and clears the email error. Nothing is sent unless
     * every check passes.
     */
    @OnClick(R.id.register_and_login)
    public void registerAndLogin() {
        boolean canRegister = isLoginValid(true);
        canRegister = isEmailValid(canRegister);
        canRegister = isPasswordValid(canRegister);
        canRegister = isPasswordsMatch(canRegister);
        if (isRulesAccepted(canRegister)) {
            // Passes the live Editable contents of each field together with the chosen region, the
            // team (possibly null) and getLocation().
            presenter.register(
                    loginView.getEditText().getText(),
                    registerEmailView.getEditText().getText(),
                    passwordView.getEditText().getText(),
                    pokemonGoNicknameView.getEditText().getText(),
                    selectedRegion, selectedTeam, getLocation());
        }
    }

    /**
     * First in the chain and called with true, so an empty login is always flagged regardless of
     * the other fields.
     */
    private boolean isLoginValid(boolean valid) {
        assert loginView.getEditText() != null;
        if (TextUtils.isEmpty(loginView.getEditText().getText())) {
            valid = false;
            loginView.setErrorEnabled(true);
            loginView.requestFocus();
            loginView.setError(getString(R.string.username_required));
        } else {
            loginView.setErrorEnabled(false);
        }
        return valid;
    }

    private boolean isPasswordValid(boolean canRegister) {
        assert passwordView.getEditText() != null;
        // Flags an error only while canRegister is still true. Otherwise it clears any earlier
        // password error, even when the field is empty.
        if (TextUtils.isEmpty(passwordView.getEditText().getText()) && canRegister) {
            canRegister = false;
            passwordView.setErrorEnabled(true);
            passwordView.requestFocus();
            passwordView.setError(getString(R.string.password_required));
        } else {
            passwordView.setErrorEnabled(false);
        }
        return canRegister;
    }

    /**
     * Shows no error on the checkbox itself; the message goes through displayError, and the box
     * only requests focus.
     */
    private boolean isRulesAccepted(boolean canRegister) {
        boolean rulesChecked = rulesView.isChecked();
        if (!rulesChecked && canRegister) {
            canRegister = false;

            rulesView.requestFocus();
            displayError("Please fill the checkbox with rules");
        }
        return canRegister;
    }

    private boolean isPasswordsMatch(boolean canRegister) {
        assert repeatPasswordView.getEditText() != null;
        assert passwordView.getEditText() != null;
        // An empty repeat field counts as a mismatch. compareTo is an exact, case-sensitive
        // comparison, so "Abc" against "abc" fails.
        if ((TextUtils.isEmpty(repeatPasswordView.getEditText().getText())
                || repeatPasswordView.getEditText().getText().toString()
                        .compareTo(passwordView.getEditText().getText().toString()) != 0)
                && canRegister) {
            canRegister = false;
            repeatPasswordView.setErrorEnabled(true);
            repeatPasswordView.requestFocus();
            repeatPasswordView.setError(getString(R.string.passwords_do_not_match));
        } else {
            repeatPasswordView.setErrorEnabled(false);
        }
        return canRegister;
    }

    private boolean isEmailValid(boolean canRegister) {
        assert registerEmailView.getEditText() != null;
        // The format check is delegated to UtilsValid.isEmail. As with the other checks, the error
        // appears only if all earlier checks passed.
        if (!UtilsValid.isEmail(registerEmailView.getEditText().getText()) && canRegister) {
            canRegister = false;
            registerEmailView.setErrorEnabled(true);
            registerEmailView.requestFocus();
            registerEmailView.setError(getString(R.string.incorrect_email_address));
        } else {
            registerEmailView.setErrorEnabled(false);
        }
        return canRegister;
    }

    /**
     * Called by pickTeamView, which this activity registers itself with in onCreate.
     */
    @Override public void onSelectedTeamChanged(Team team) {
        selectedTeam = team;
    }

    /**
     * Returns the activity itself as the Context the presenter works with.
     */
    @Override public Context getContext() {
        return this;
    }

    @Override public void registrationSuccess() {
        navigator.navigateToHome(this);
    }

    /**
     * Disables the register button while loading so a second submission cannot start; GONE also
     * frees the loader's layout space.
     */
    @Override public void changeLoadingViewVisibility(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        registerAndLoginView.setEnabled(!visible);
    }

    @Override public void onLocationUpdated(Location location) {

    }

    /**
     * Declaration order fixes the ordinals (red 0, yellow 1, blue 2) that SettingsActivity passes
     * to its adapter. The constant names must match stored team strings exactly for valueOf to
     * work.
     */
    public enum Team {
        red(R.drawable.red_team, R.drawable.button_orange_first_red),
        yellow(R.drawable.yellow_team, R.drawable.button_orange_first_yellow),
        blue(R.drawable.blue_team, R.drawable.button_orange_first_blue);

        /**
         * Each team carries two drawable resource ids, given in constructor order.
         */
        public int resId, messageRes;

        Team(int resId, int messageRes) {
            this.resId = resId;
            this.messageRes = messageRes;
        }
    }
}
