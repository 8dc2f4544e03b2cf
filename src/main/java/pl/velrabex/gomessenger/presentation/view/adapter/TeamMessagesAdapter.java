/*
 * Specializes the generic messages adapter for team messages, taking its listener through
 * constructor injection.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessageTeam;

public class TeamMessagesAdapter extends MessagesAdapter<MessageTeam> {

    @Inject
    public TeamMessagesAdapter(AdapterListener listener) {
        super(listener);
    }
}
