/*
 * Drives the log-in screen as the view half of LogInPresenter. onCreate builds a LogInComponent to
 * inject the presenter, binds the views, then asks the presenter to mark the tutorial and prepare
 * Google and Facebook sign-in. Button handlers forward to the presenter or the navigator, and the
 * presenter answers through the LogInView callbacks, which move to home or profile completion or
 * show an error. Presenter start, stop and destroy follow the activity lifecycle.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rey.material.widget.ProgressView;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerLogInComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.LogInModule;
import pl.velrabex.gomessenger.presentation.presenter.LogInPresenter;
import pl.velrabex.gomessenger.presentation.view.views.LogInView;

/**
 * Log-in screen: a login and password, or a Google or Facebook account, and the way to register.
 * Reaching it marks the tutorial as seen.
 */
public class LogInActivity extends DefaultActivity implements LogInView {

    @Inject
    LogInPresenter presenter;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.log_in_login)
    TextInputLayout loginView;

    @BindView(R.id.log_in_password)
    TextInputLayout passwordView;

    @BindView(R.id.log_in_button)
    AppCompatButton logInButtonView;

    @BindView(R.id.content_loading)
    ProgressView loadingView;

    Unbinder binder;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come first, because the presenter calls at the end of onCreate need the
        // presenter field set. LogInModule receives this activity as the view.
        DaggerLogInComponent.builder()
                .applicationComponent(getApplicationComponent())
                .logInModule(new LogInModule(this))
                .build()
                .inject(this);

        setContentView(R.layout.activity_log_in);
        binder = ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setUpActionBarTitle(getString(R.string.log_in));

        presenter.setTutorialWasDisplayed();
        presenter.googleLogInPrepare(this);
        presenter.facebookLogInPrepare();
    }

    @Override protected void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override protected void onStop() {
        // The presenter is stopped before super.onStop, the mirror of onStart, where super runs
        // first.
        presenter.stop();
        super.onStop();
    }

    @Override protected void onDestroy() {
        binder.unbind();
        presenter.destroy();
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter without filtering, so it is up to the presenter to
        // match request codes.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.log_in_button)
    public void logIn() {
        // Passes the Editable texts rather than Strings, plus the location from getLocation.
        presenter.logIn(loginView.getEditText().getText(), passwordView.getEditText().getText(), getLocation());
    }

    @OnClick(R.id.log_in_google)
    public void logInWithGoogle() {
        presenter.logInWithGoogle(this);
    }

    @OnClick(R.id.log_in_facebook)
    public void logInWithFacebook() {
        presenter.logInWithFacebook(this);
    }

    @OnClick(R.id.log_in_register)
    public void register() {
        navigator.navigateToRegister(this);
    }

    @Override public void regularLogInSuccess() {
        // Regular, Facebook and successful Google log-ins all lead to the home screen. Only the
        // Google path checks its user for null.
        navigator.navigateToHome(this);
    }

    /**
     * The presenter reports a failed or cancelled Google sign-in with a null user.
     */
    @Override public void googleLogInSuccess(User user, boolean isNewUser) {
        if (user != null) {
            navigator.navigateToHome(this);
        } else {
            displayError(getString(R.string.google_log_in_failed));
        }
    }

    @Override public void facebookLogInSuccess(User user) {
        navigator.navigateToHome(this);
    }

    @Override public void logInUpdateProfileRequired() {
        navigator.navigateToProfileCompletion(this);
    }

    @Override public void changeLoadingViewVisibility(boolean visible) {
        // GONE frees the spinner's space when hidden. The log-in button is disabled while loading,
        // so it cannot start a second request.
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        logInButtonView.setEnabled(!visible);
    }

    @Override public Context getContext() {
        return this;
    }
}
