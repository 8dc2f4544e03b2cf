/*
 * Dagger factory for GlobalMessagesAdapter. get() takes a listener from its provider, passes it to
 * the constructor, and then runs the members injector on the new instance. create() is the static
 * way to wrap both dependencies in a factory.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalMessagesAdapter_Factory implements Factory<GlobalMessagesAdapter> {
  private final MembersInjector<GlobalMessagesAdapter> membersInjector;

  private final Provider<MessagesAdapter.AdapterListener> listenerProvider;

  public GlobalMessagesAdapter_Factory(
      MembersInjector<GlobalMessagesAdapter> membersInjector,
      Provider<MessagesAdapter.AdapterListener> listenerProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public GlobalMessagesAdapter get() {
    // Each call builds a new adapter and asks the provider again, because this factory caches
    // nothing.
    GlobalMessagesAdapter instance = new GlobalMessagesAdapter(listenerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<GlobalMessagesAdapter> create(
      MembersInjector<GlobalMessagesAdapter> membersInjector,
      Provider<MessagesAdapter.AdapterListener> listenerProvider) {
    return new GlobalMessagesAdapter_Factory(membersInjector, listenerProvider);
  }
}
