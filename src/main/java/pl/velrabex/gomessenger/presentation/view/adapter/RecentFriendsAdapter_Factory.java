/*
 * Dagger factory for RecentFriendsAdapter. Each get call takes a listener from the provider,
 * builds a new adapter with it, and then runs members injection on that instance. create is a
 * static shortcut to the constructor.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentFriendsAdapter_Factory implements Factory<RecentFriendsAdapter> {
  private final MembersInjector<RecentFriendsAdapter> membersInjector;
  private final Provider<RecentFriendsAdapter.RecentFriendsAdapterListener> listenerProvider;

  public RecentFriendsAdapter_Factory(
      MembersInjector<RecentFriendsAdapter> membersInjector,
      Provider<RecentFriendsAdapter.RecentFriendsAdapterListener> listenerProvider) {
    // These null checks run only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public RecentFriendsAdapter get() {
    // The listener goes through the constructor because the adapter keeps it in a final field;
    // injectMembers then fills any injected fields or methods.
    RecentFriendsAdapter instance = new RecentFriendsAdapter(listenerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<RecentFriendsAdapter> create(
      MembersInjector<RecentFriendsAdapter> membersInjector,
      Provider<RecentFriendsAdapter.RecentFriendsAdapterListener> listenerProvider) {
    return new RecentFriendsAdapter_Factory(membersInjector, listenerProvider);
  }
}
