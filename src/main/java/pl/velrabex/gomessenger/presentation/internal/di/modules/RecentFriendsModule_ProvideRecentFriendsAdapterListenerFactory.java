/*
 * Dagger factory for the RecentFriendsAdapterListener binding that calls
 * RecentFriendsModule.provideRecentFriendsAdapterListener on every get(), without caching the
 * returned listener.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import pl.velrabex.gomessenger.presentation.view.adapter.RecentFriendsAdapter;

public final class RecentFriendsModule_ProvideRecentFriendsAdapterListenerFactory
    implements Factory<RecentFriendsAdapter.RecentFriendsAdapterListener> {
  private final RecentFriendsModule module;

  public RecentFriendsModule_ProvideRecentFriendsAdapterListenerFactory(
      RecentFriendsModule module) {
    // A Java assert that is checked only when assertions are enabled, so a null module may only
    // fail later in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public RecentFriendsAdapter.RecentFriendsAdapterListener get() {  
    RecentFriendsAdapter.RecentFriendsAdapterListener provided = module.provideRecentFriendsAdapterListener();
    // The binding is not @Nullable, so a null from the module stops here instead of reaching the
    // injected class.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RecentFriendsAdapter.RecentFriendsAdapterListener>
      create(RecentFriendsModule module) {  
    // Static entry point that has the same effect as calling the constructor.
    return new RecentFriendsModule_ProvideRecentFriendsAdapterListenerFactory(module);
  }
}
