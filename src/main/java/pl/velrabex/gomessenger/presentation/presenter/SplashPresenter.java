/*
 * Drives the splash screen. isUserLoggedIn first asks MinimalVersionAppUseCase whether this app
 * version is still accepted. Only on true does it wait SPLASH_DURATION on a Handler; on false it
 * tells the view the app is outdated. After the wait, checkIsUserLoggedIn reads two stored flags
 * and routes the view. Logged-in users first send the Firebase device token through TokenUseCase
 * and are reported only once that succeeds. Subscriptions go through registerSubscription and
 * failures to showError, both inherited from Presenter.
 */
package pl.velrabex.gomessenger.presentation.presenter;

import android.os.Handler;

import com.google.firebase.iid.FirebaseInstanceId;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.interactor.MinimalVersionAppUseCase;
import pl.velrabex.gomessenger.domain.interactor.PreferencesLoadUseCase;
import pl.velrabex.gomessenger.domain.interactor.ShareDialogActionUseCase;
import pl.velrabex.gomessenger.domain.interactor.TokenUseCase;
import pl.velrabex.gomessenger.presentation.view.views.SplashView;

public class SplashPresenter extends Presenter<SplashView> {

    /**
     * Milliseconds, as postDelayed expects, so 1000 keeps the splash up for one second before
     * routing.
     */
    public static final int SPLASH_DURATION = 1000;

    PreferencesLoadUseCase preferencesLoadUseCase;

    MinimalVersionAppUseCase minimalVersionAppUseCase;

    TokenUseCase tokenUseCase;

    ShareDialogActionUseCase shareDialogActionUseCase;

    @Inject
    public SplashPresenter(SplashView splashView,
                           PreferencesLoadUseCase preferencesLoadUseCase,
                           MinimalVersionAppUseCase minimalVersionAppUseCase,
                           TokenUseCase tokenUseCase,
                           ShareDialogActionUseCase shareDialogActionUseCase) {
        super(splashView);

        this.preferencesLoadUseCase = preferencesLoadUseCase;
        this.minimalVersionAppUseCase = minimalVersionAppUseCase;
        this.tokenUseCase = tokenUseCase;
        this.shareDialogActionUseCase = shareDialogActionUseCase;
    }

    @Override
    public void userSessionExpired() {
    }

    public void shareDialogUpdateState(){
        shareDialogActionUseCase
                .currentTimeMillis(System.currentTimeMillis())
                .update()
                .execute();
    }

    public void isUserLoggedIn() {
        registerSubscription(minimalVersionAppUseCase.execute()
                .subscribe(
                        versionIsUpToDate -> {
                            if (versionIsUpToDate) {
                                // new Handler() binds to the Looper of the thread running this
                                // callback, so the version result must arrive on a thread that has
                                // a Looper or the constructor throws.
                                new Handler().postDelayed(this::checkIsUserLoggedIn, SPLASH_DURATION);
                            } else {
                                presentedView().onApplicationIsOutdated();
                            }
                        },
                        this::showError
                )
        );
    }

    public void checkIsUserLoggedIn() {
        // Both flags default to false when never stored, so a first launch falls through to the
        // tutorial branch.
        boolean loggedIn = preferencesLoadUseCase.execute("is_user_logged_in", false);
        boolean tutorialDisplayed = preferencesLoadUseCase.execute("tutorial_was_displayed", false);

        // The check runs a second after isUserLoggedIn, so presentedView() can return null by
        // then; in that case nothing is routed.
        if (presentedView() != null) {
            if (loggedIn) {
                String deviceToken = FirebaseInstanceId.getInstance().getToken();
                // The emitted user is ignored; the view only hears loggedIn, which is true here,
                // and only after the token call succeeds.
                registerSubscription(
                        tokenUseCase.deviceToken(deviceToken)
                                .execute()
                                .subscribe(
                                        user -> presentedView().userIsLoggedIn(loggedIn),
                                        this::showError
                                )
                );

            } else if (tutorialDisplayed) {
                // loggedIn is always false in this branch, so the view is told the user is not
                // logged in once the tutorial has been seen.
                presentedView().userIsLoggedIn(loggedIn);
            } else {
                presentedView().navigateToTutorial();
            }
        }
    }
}
