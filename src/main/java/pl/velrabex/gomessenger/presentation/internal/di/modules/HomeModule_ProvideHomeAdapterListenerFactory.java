/*
 * Dagger factory for the HomeAdapter.HomeAdapterListener binding that calls
 * HomeModule.provideHomeAdapterListener on every get(), with no caching.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import pl.velrabex.gomessenger.presentation.view.adapter.HomeAdapter;

public final class HomeModule_ProvideHomeAdapterListenerFactory
    implements Factory<HomeAdapter.HomeAdapterListener> {
  private final HomeModule module;

  public HomeModule_ProvideHomeAdapterListenerFactory(HomeModule module) {
    // A Java assert that is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeAdapter.HomeAdapterListener get() {  
    HomeAdapter.HomeAdapterListener provided = module.provideHomeAdapterListener();
    // The binding is not @Nullable, so the factory turns a null from the module into an immediate
    // NullPointerException.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<HomeAdapter.HomeAdapterListener> create(HomeModule module) {  
    // Static entry point that has the same effect as calling the constructor.
    return new HomeModule_ProvideHomeAdapterListenerFactory(module);
  }
}
