/*
 * Builds TeamMessagesAdapter instances for dependency injection. Each get() call constructs a new
 * adapter with a listener from the provider and then runs the members injector on it. The static
 * create method only wraps the constructor. The asserts reject null collaborators only when
 * assertions are enabled.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeamMessagesAdapter_Factory implements Factory<TeamMessagesAdapter> {
  private final MembersInjector<TeamMessagesAdapter> membersInjector;

  private final Provider<MessagesAdapter.AdapterListener> listenerProvider;

  public TeamMessagesAdapter_Factory(
      MembersInjector<TeamMessagesAdapter> membersInjector,
      Provider<MessagesAdapter.AdapterListener> listenerProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public TeamMessagesAdapter get() {
    TeamMessagesAdapter instance = new TeamMessagesAdapter(listenerProvider.get());
    // Injection happens after the constructor returns, so the adapter's injected fields are
    // unavailable inside its constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<TeamMessagesAdapter> create(
      MembersInjector<TeamMessagesAdapter> membersInjector,
      Provider<MessagesAdapter.AdapterListener> listenerProvider) {
    return new TeamMessagesAdapter_Factory(membersInjector, listenerProvider);
  }
}
