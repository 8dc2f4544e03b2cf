package pl.velrabex.gomessenger.presentation.view.views;

/**
 * Names the same LoadDataView by its full name and adds no methods of its own.
 */
public interface MainView extends pl.velrabex.gomessenger.presentation.view.views.LoadDataView {

}
