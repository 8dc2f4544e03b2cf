/*
 * Adds two parameterless methods to LoadDataView, one for an accepted and one for a rejected
 * invitation.
 */
package pl.velrabex.gomessenger.presentation.view.views;

public interface PushActionsView extends LoadDataView {

    void onInvitationAccepted();

    void onInvitationRejected();
}
