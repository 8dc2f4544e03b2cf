/*
 * Adds a loading-visibility toggle and a boolean-flagged update notice to LoadDataView.
 */
package pl.velrabex.gomessenger.presentation.view.views;

public interface EditProfileView extends LoadDataView {

    void changeLoadingViewVisibility(boolean newStatus);

    void profileDataUpdated(boolean showActivityInfo);
}
