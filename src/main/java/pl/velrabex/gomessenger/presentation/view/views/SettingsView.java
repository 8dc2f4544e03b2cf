/*
 * Adds a parameterless log-out success method and a loading-visibility toggle to LoadDataView.
 */
package pl.velrabex.gomessenger.presentation.view.views;

public interface SettingsView extends LoadDataView {
    void logOutSuccess();

    void changeLoadingViewVisibility(boolean newVisibility);
}
