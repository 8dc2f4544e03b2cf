/*
 * Adds to LoadDataView a method taking a boolean login state and two parameterless methods.
 */
package pl.velrabex.gomessenger.presentation.view.views;

public interface SplashView extends LoadDataView {

    void userIsLoggedIn(boolean userIsLoggedIn);

    void navigateToTutorial();

    void onApplicationIsOutdated();
}
