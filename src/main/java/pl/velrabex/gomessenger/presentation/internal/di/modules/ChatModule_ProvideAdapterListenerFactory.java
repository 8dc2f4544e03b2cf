/*
 * Dagger factory for the MessagesAdapter.AdapterListener binding that calls
 * ChatModule.provideAdapterListener on every get(), without caching.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import pl.velrabex.gomessenger.presentation.view.adapter.MessagesAdapter;

public final class ChatModule_ProvideAdapterListenerFactory
    implements Factory<MessagesAdapter.AdapterListener> {
  private final ChatModule module;

  public ChatModule_ProvideAdapterListenerFactory(ChatModule module) {
    // A Java assert that runs only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MessagesAdapter.AdapterListener get() {  
    MessagesAdapter.AdapterListener provided = module.provideAdapterListener();
    // The binding is not @Nullable, so a null from the module becomes a NullPointerException here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<MessagesAdapter.AdapterListener> create(ChatModule module) {  
    // Static entry point that has the same effect as calling the constructor.
    return new ChatModule_ProvideAdapterListenerFactory(module);
  }
}
