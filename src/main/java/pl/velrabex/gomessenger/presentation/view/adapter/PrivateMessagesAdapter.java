/*
 * Message list adapter for MessagePrivate rows; all list behaviour comes from MessagesAdapter,
 * with the listener injected.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessagePrivate;

public class PrivateMessagesAdapter extends MessagesAdapter<MessagePrivate> {

    @Inject
    public PrivateMessagesAdapter(AdapterListener listener) {
        super(listener);
    }
}
