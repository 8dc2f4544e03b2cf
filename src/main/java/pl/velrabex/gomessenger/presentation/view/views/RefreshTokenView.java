/*
 * Adds to LoadDataView one parameterless method signalling that the token was updated.
 */
package pl.velrabex.gomessenger.presentation.view.views;

public interface RefreshTokenView extends LoadDataView {

    void tokenUpdated();
}
