package pl.velrabex.gomessenger.presentation.view.views;

/**
 * Adds no methods of its own to LoadDataView.
 */
public interface MainView extends LoadDataView {

}
