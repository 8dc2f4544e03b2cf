/*
 * Dagger factory for SearchFriendsAdapter. Every get call builds a fresh adapter from a listener
 * taken from the provider, then applies members injection to it. create returns a new factory with
 * the same two arguments.
 */
package pl.velrabex.gomessenger.presentation.view.adapter;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchFriendsAdapter_Factory implements Factory<SearchFriendsAdapter> {
  private final MembersInjector<SearchFriendsAdapter> membersInjector;
  private final Provider<SearchFriendsAdapter.SearchFriendsAdapterListener> listenerProvider;

  public SearchFriendsAdapter_Factory(
      MembersInjector<SearchFriendsAdapter> membersInjector,
      Provider<SearchFriendsAdapter.SearchFriendsAdapterListener> listenerProvider) {
    // Checked only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  @Override
  public SearchFriendsAdapter get() {
    // Constructor injection supplies the listener first; injectMembers handles any field or method
    // injection after that.
    SearchFriendsAdapter instance = new SearchFriendsAdapter(listenerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchFriendsAdapter> create(
      MembersInjector<SearchFriendsAdapter> membersInjector,
      Provider<SearchFriendsAdapter.SearchFriendsAdapterListener> listenerProvider) {
    return new SearchFriendsAdapter_Factory(membersInjector, listenerProvider);
  }
}
