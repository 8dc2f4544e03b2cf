/*
 * Adds a single method to LoadDataView that receives a boolean activity flag.
 */
package pl.velrabex.gomessenger.presentation.view.views;

public interface UpdateUserActivityStatusView extends LoadDataView {

    void onPingSuccess(boolean isUserActive);

}
