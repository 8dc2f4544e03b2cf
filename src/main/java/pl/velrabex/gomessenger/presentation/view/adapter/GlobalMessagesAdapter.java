/*
 * Message list adapter for MessageGlobal rows; all list behaviour comes from MessagesAdapter, with
 * the listener injected.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessageGlobal;

public class GlobalMessagesAdapter extends MessagesAdapter<MessageGlobal> {

    @Inject
    public GlobalMessagesAdapter(AdapterListener listener) {
        super(listener);
    }
}
