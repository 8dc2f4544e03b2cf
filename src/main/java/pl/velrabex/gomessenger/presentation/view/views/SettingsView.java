package pl.velrabex.gomessenger.presentation.view.views;

public interface SettingsView extends LoadDataView {
    void logOutSuccess();

    /**
     * Named changeLoadginViewVisibility, so a changeLoadingViewVisibility method written for other
     * views does not implement it.
     */
    void changeLoadginViewVisibility(boolean newVisibility);
}
