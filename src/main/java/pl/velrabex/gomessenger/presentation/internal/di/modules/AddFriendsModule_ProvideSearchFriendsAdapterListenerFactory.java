/*
 * Dagger factory for the SearchFriendsAdapterListener binding that calls
 * AddFriendsModule.provideSearchFriendsAdapterListener on every get(), without caching the result
 * itself.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import pl.velrabex.gomessenger.presentation.view.adapter.SearchFriendsAdapter;

public final class AddFriendsModule_ProvideSearchFriendsAdapterListenerFactory
    implements Factory<SearchFriendsAdapter.SearchFriendsAdapterListener> {
  private final AddFriendsModule module;

  public AddFriendsModule_ProvideSearchFriendsAdapterListenerFactory(AddFriendsModule module) {
    // A Java assert runs only when assertions are enabled, so with them off a null module shows up
    // later as a NullPointerException in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SearchFriendsAdapter.SearchFriendsAdapterListener get() {  
    SearchFriendsAdapter.SearchFriendsAdapterListener provided = module.provideSearchFriendsAdapterListener();
    // The binding is not @Nullable, so a null from the module fails here rather than inside the
    // class that receives it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Static entry point that has the same effect as calling the constructor with the module.
   */
  public static Factory<SearchFriendsAdapter.SearchFriendsAdapterListener> create(AddFriendsModule module) {  
    return new AddFriendsModule_ProvideSearchFriendsAdapterListenerFactory(module);
  }
}
