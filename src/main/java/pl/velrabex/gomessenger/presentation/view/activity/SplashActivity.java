/*
 * Entry screen that routes the user according to the presenter's answers. It opens home or login
 * depending on login state, or the tutorial. It can also block the app with a dialog that leads to
 * the store when the version is outdated. An intent carrying "exit_app" skips all setup and closes
 * the screen, optionally opening the store first. Views are bound and the presenter injected only
 * on the normal path, so teardown checks both for null.
 */
package pl.velrabex.gomessenger.presentation.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import javax.inject.Inject;

import pl.velrabex.gomessenger.presentation.R;
import pl.velrabex.gomessenger.presentation.internal.di.components.DaggerSplashComponent;
import pl.velrabex.gomessenger.presentation.internal.di.modules.SplashModule;
import pl.velrabex.gomessenger.presentation.presenter.SplashPresenter;
import pl.velrabex.gomessenger.presentation.view.views.SplashView;

/**
 * Class representing Splash View. It contains logic which is checking that user is logged
 * and also is fetching information if current version is outdated
 */
public class SplashActivity extends DefaultActivity implements SplashView {
    private static final long START_DELAY = 2000;

    @BindView(R.id.splash_container)
    FrameLayout rootView;
    @Inject
    SplashPresenter presenter;

    Unbinder binder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any intent holding the "exit_app" key takes this path, whatever its value.
        if(getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("exit_app")) {
            boolean navigateToPlayStore = getIntent().getExtras().getBoolean("navigate_to_play_store");
            if (navigateToPlayStore) {
                navigator.navigateToPlayStore(this);
            }
            finish();
        } else {
            // The layout must be set before ButterKnife.bind, or the required splash_container
            // lookup fails.
            setContentView(R.layout.activity_splash);
            binder = ButterKnife.bind(this);
            // Injection must finish before the presenter calls below, since presenter is null
            // until then.
            DaggerSplashComponent.builder()
                    .applicationComponent(getApplicationComponent())
                    .splashModule(new SplashModule(this))
                    .build()
                    .inject(this);

            presenter.isUserLoggedIn();
            presenter.shareDialogUpdateState();
        }
    }

    @Override
    protected void onDestroy() {
        // On the exit path nothing was bound or injected, so both fields may be null here.
        if (binder != null) {
            binder.unbind();
        }
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

    /**
     * Back is ignored so the user cannot leave before routing completes.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    @Override
    public void navigateToTutorial() {
        navigator.navigateToTutorial(this);
    }

    @Override
    public void userIsLoggedIn(boolean logged) {
        if (logged) {
            navigator.navigateToHome(this);
        } else {
            navigator.navigateToLoginView(this);
        }
    }

    @Override
    public void onApplicationIsOutdated() {
        // The dialog is not cancelable, so the positive button is the only way out: it opens the
        // store and closes this screen.
        new MaterialDialog.Builder(this)
                .title(R.string.app_name)
                .titleGravity(GravityEnum.CENTER)
                .content(R.string.application_is_outdated_content)
                .contentGravity(GravityEnum.CENTER)
                .positiveText(R.string.download_newest_app_version)
                .positiveColorRes(R.color.pokeBlue)
                .titleColorRes(android.R.color.black)
                .contentColorRes(R.color.darkerGreenColor)
                .btnStackedGravity(GravityEnum.CENTER)
                .buttonsGravity(GravityEnum.CENTER)
                .buttonRippleColorRes(R.color.pokeOrange)
                .cancelable(false)
                .onPositive((dialog, which) -> {
                    dialog.dismiss();
                    navigator.navigateToPlayStore(this);
                    finish();
                })
                .build().show();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
