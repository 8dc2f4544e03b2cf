/*
 * Dagger component for the chat screen, scoped to ChatViewScope. It builds on
 * ApplicationComponent's exposed bindings and adds ChatModule.
 */
package pl.velrabex.gomessenger.presentation.internal.di.components;

import dagger.Component;

import pl.velrabex.gomessenger.presentation.internal.di.modules.ChatModule;
import pl.velrabex.gomessenger.presentation.internal.di.scopes.ChatViewScope;
import pl.velrabex.gomessenger.presentation.view.activity.ChatActivity;

/**
 * A scope {@link pl.velrabex.gomessenger.presentation.internal.di.scopes.ChatViewScope}.
 */
@ChatViewScope
@Component(dependencies = ApplicationComponent.class, modules = {ChatModule.class})
public interface ChatComponent {
    // Injects the chat activity's fields from this graph.
    void inject(ChatActivity chatActivity);
}
