/*
 * Extends LoadDataView with methods taking message lists, split by the list element types
 * MessageGlobal, MessagePrivate and MessageTeam, in two groups of three.
 */
package pl.velrabex.gomessenger.presentation.view.views;

import java.util.List;

import pl.velrabex.gomessenger.domain.Message;
import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.MessageTeam;

public interface ChatView extends LoadDataView {

    /**
     * These three methods match the later three by list element type in the same order, so each
     * element type has exactly two receiving methods and only the name tells them apart.
     */
    void messageSendGlobalResponseReceived(List<MessageGlobal> messages);

    void messagePrivateSentResponseReceived(List<MessagePrivate> messages);

    void messageSentResponseTeamReceived(List<MessageTeam> messages);

    void messageGlobalResponseReceived(List<MessageGlobal> messages);

    void messageResponseReceived(List<MessagePrivate> messages);

    void messageResponseTeamReceived(List<MessageTeam> messages);

    void messageNotSent(Message message);

    void cancelLoadingData();

    void changeLoadingViewVisibility(boolean newStatus);

    void onUserLocationNotFoundDialog();
}
