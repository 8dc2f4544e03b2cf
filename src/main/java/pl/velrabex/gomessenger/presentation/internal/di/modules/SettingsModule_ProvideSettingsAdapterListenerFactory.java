/*
 * Dagger factory for the SettingsAdapterListener binding that calls
 * SettingsModule.provideSettingsAdapterListener on every get(), with no caching.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import pl.velrabex.gomessenger.presentation.view.adapter.SettingsAdapter;

public final class SettingsModule_ProvideSettingsAdapterListenerFactory
    implements Factory<SettingsAdapter.SettingsAdapterListener> {
  private final SettingsModule module;

  public SettingsModule_ProvideSettingsAdapterListenerFactory(SettingsModule module) {
    // A Java assert that is checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsAdapter.SettingsAdapterListener get() {  
    SettingsAdapter.SettingsAdapterListener provided = module.provideSettingsAdapterListener();
    // The binding is not @Nullable, so a null from the module is rejected here.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingsAdapter.SettingsAdapterListener> create(SettingsModule module) {  
    // Static entry point that has the same effect as calling the constructor.
    return new SettingsModule_ProvideSettingsAdapterListenerFactory(module);
  }
}
