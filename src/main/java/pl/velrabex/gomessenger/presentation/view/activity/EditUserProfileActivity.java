/*
 * Screen for editing the signed-in user's profile: login, email, game nickname, team and region.
 * onCreate injects the presenter, binds views, fills the form from presenter.getUser() and reads
 * whether this is the login-update flow. Team and region choices come from listener callbacks into
 * selectedTeam and selectedRegion. The update button validates login and email, then hands
 * everything to the presenter. The presenter calls back through the view methods to toggle loading
 * and to report completion, which finishes the screen or goes home.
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
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import butterknife.BindColor;
import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;
import com.rey.material.widget.Spinner;

import io.nlopez.smartlocation.OnLocationUpdatedListener;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerEditProfileComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.EditProfileModule;
import pl.velrabex.gomessenger.presentation.presenter.EditProfilePresenter;
import pl.velrabex.gomessenger.presentation.view.enums.CountryRegion;
import pl.velrabex.gomessenger.presentation.view.toolkit.PickTeamColorView;
import pl.velrabex.gomessenger.presentation.view.toolkit.UtilsValid;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.DrawableUtils;
import pl.velrabex.gomessenger.presentation.view.toolkit.tint.TintUtils;
import pl.velrabex.gomessenger.presentation.view.views.EditProfileView;

public class EditUserProfileActivity extends DefaultActivity implements PickTeamColorView.PickTeamColorListener, EditProfileView, OnLocationUpdatedListener {
    /**
     * When true, the login field is editable and a successful save goes to home instead of closing
     * the screen.
     */
    public static final String UPDATE_LOGIN_USER_EXTRA = "user_extra";
    @Inject EditProfilePresenter presenter;
    @BindColor(R.color.darkerGreenColor) int registerColor;

    @BindDimen(R.dimen.buttonRadius20) int radius;

    @BindView(R.id.register_and_login) AppCompatButton updateProfileView;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.register_login) TextInputLayout loginView;
    @BindView(R.id.register_pokemon_go_nickname) TextInputLayout pokemonGoNicknameView;
    @BindView(R.id.register_email) TextInputLayout registerEmailView;

    @BindView(R.id.content_loading) ProgressView loadingView;
    @BindView(R.id.register_team_pick) PickTeamColorView pickTeamView;
    @BindView(R.id.register_region_dropdown) Spinner regionChooseView;
    User user;
    Unbinder binder;
    /**
     * Stays red until the picker reports a team through onSelectedTeamChanged.
     */
    RegisterActivity.Team selectedTeam = RegisterActivity.Team.red;
    /**
     * Spinner positions are mapped straight to CountryRegion ordinals, so the regions string array
     * must list entries in the enum's order.
     */
    CountryRegion selectedRegion = CountryRegion.values()[0];
    boolean updateLoginUser = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the presenter is used at the end of onCreate.
        DaggerEditProfileComponent.builder()
                .applicationComponent(getApplicationComponent())
                .editProfileModule(new EditProfileModule(this))
                .build()
                .inject(this);
        setContentView(R.layout.activity_edit_user_profile);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout.
        binder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setUpActionBarTitle("");
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        initDrawables();
        pickTeamView.setPickTeamListener(this);

        ArrayAdapter<String> regionAdapter =
                new ArrayAdapter<>(this, R.layout.spinner_row, getResources().getStringArray(R.array.regions));
        regionAdapter.setDropDownViewResource(R.layout.spinner_row);
        regionChooseView.setAdapter(regionAdapter);
        // Position 2 selects CountryRegion.values()[2]; an array longer than the enum would throw
        // here.
        regionChooseView.setOnItemSelectedListener((parent, view, position, id) -> selectedRegion = CountryRegion.values()[position]);
        // This initial selection is replaced by displayUserData when the user has a stored region.
        regionChooseView.setSelection(selectedRegion.ordinal());
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing extra keeps the default false.
            updateLoginUser = getIntent().getExtras().getBoolean(UPDATE_LOGIN_USER_EXTRA, false);
        }
        assert loginView.getEditText() != null;
        // The login field is editable only in the login-update flow.
        loginView.getEditText().setEnabled(updateLoginUser);
        user = presenter.getUser();
        // A null user leaves the form at its defaults.
        displayUserData(user);
    }

    @Override protected void onDestroy() {
        binder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Plays the reverse activity transition where the platform supports it, otherwise just
            // finishes.
            ActivityCompat.finishAfterTransition(this);
        }
        return false;
    }

    private void displayUserData(User user) {
        if (user != null) {
            loginView.getEditText().setText(user.getUsername());
            registerEmailView.getEditText().setText(user.getEmail());
            pokemonGoNicknameView.getEditText().setText(user.getPokemonUsername());
            if (user.getPokemonTeam() != null) {
                // valueOf throws IllegalArgumentException if the stored team string does not
                // exactly match a Team constant name.
                pickTeamView.selectTeam(RegisterActivity.Team.valueOf(user.getPokemonTeam()));
            }
            if (user.getRegion() != null) {
                // Same exact-name rule applies for CountryRegion; a match moves the spinner to
                // that region's position.
                regionChooseView.setSelection(CountryRegion.valueOf(user.getRegion()).ordinal());
            }
        }
    }

    private void initDrawables() {
        // Button background: a rounded shape built from registerColor and the bound radius, tinted
        // with the active color when pressed and the base color otherwise.
        Drawable drawable =
                TintUtils.builder(this).withType(TintUtils.StateType.PRESSED_DEFAULT)
                        .withResColor(R.color.darkerGreenActiveColor)
                        .withResColor(R.color.darkerGreenColor)
                        .tint(DrawableUtils.generateShapeWithStroke(registerColor, registerColor, registerColor, 0, radius));
        updateProfileView.setBackgroundDrawable(drawable);
        // Each input's text is tinted with textColor; the casts assume the layout supplies
        // AppCompatEditText children.
        TintUtils.stepBuilder().withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint(((AppCompatEditText) loginView.getEditText()));
        TintUtils.stepBuilder().withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint(((AppCompatEditText) pokemonGoNicknameView.getEditText()));
        TintUtils.stepBuilder().withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint(((AppCompatEditText) registerEmailView.getEditText()));
        TintUtils.stepBuilder().withType(TintUtils.StateType.DEFAULT)
                .withResColor(R.color.textColor)
                .tint(((AppCompatEditText) loginView.getEditText()));
    }

    @OnClick(R.id.register_and_login) public void updateProfile() {
        // Login result feeds the email check. For example, empty login plus bad email: login shows
        // its error, the email branch takes else and clears its error, and nothing is sent.
        boolean canRegister = isLoginValid(true);
        if (isEmailValid(canRegister)) {
            // Editable contents are passed as-is; trimming or further checks are left to the
            // presenter.
            presenter.updateProfileData(loginView.getEditText().getText(),
                    registerEmailView.getEditText().getText(),
                    pokemonGoNicknameView.getEditText().getText(),
                    selectedTeam, selectedRegion, updateLoginUser, getLocation());
        }
    }

    /**
     * The incoming flag is returned unchanged when the login is non-empty, so an earlier false
     * stays false.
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

    private boolean isEmailValid(boolean canRegister) {
        assert registerEmailView.getEditText() != null;
        // Email errors are shown only when every earlier check passed, so at most one field shows
        // an error and takes focus.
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

    @Override public void onSelectedTeamChanged(RegisterActivity.Team team) {
        selectedTeam = team;
    }

    /**
     * Location updates are accepted but ignored; the location sent with the update comes from
     * getLocation.
     */
    @Override public void onLocationUpdated(Location location) {
    }

    @Override public void profileDataUpdated(boolean updated) {
        // Navigation depends only on updateLoginUser, not on the updated argument.
        if (updateLoginUser) {
            navigator.navigateToHome(this);
        } else {
            finish();
        }
    }

    @Override public void changeLoadingViewVisibility(boolean visible) {
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Disabling the button while loading blocks a second submission until the presenter hides
        // the indicator.
        updateProfileView.setEnabled(!visible);
    }

    @Override public Context getContext() {
        // The activity itself serves as the presenter's context.
        return this;
    }
}
