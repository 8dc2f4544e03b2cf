/*
 * Adds a parameterless registration-success method and a loading-visibility toggle to
 * LoadDataView.
 */
package pl.velrabex.gomessenger.presentation.view.views;

public interface RegisterView extends LoadDataView {

    void registrationSuccess();

    void changeLoadingViewVisibility(boolean newVisibility);
}
