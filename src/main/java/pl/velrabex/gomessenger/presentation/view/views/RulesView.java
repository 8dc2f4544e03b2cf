/*
 * Declares nothing beyond LoadDataView, so implementers supply only its three methods.
 */
package pl.velrabex.gomessenger.presentation.view.views;

public interface RulesView extends LoadDataView {

}
