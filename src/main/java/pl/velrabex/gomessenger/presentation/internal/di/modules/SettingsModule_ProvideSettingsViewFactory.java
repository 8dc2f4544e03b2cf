/*
 * Supplies SettingsView from SettingsModule.provideSettingsView on each get(); a null result
 * becomes a NullPointerException instead of an injected null.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;
import pl.velrabex.gomessenger.presentation.view.views.SettingsView;

public final class SettingsModule_ProvideSettingsViewFactory implements Factory<SettingsView> {
  private final SettingsModule module;

  public SettingsModule_ProvideSettingsViewFactory(SettingsModule module) {
    // The assert does nothing unless assertions are enabled, so otherwise a null module is only
    // found by get().
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingsView get() {
    SettingsView provided = module.provideSettingsView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<SettingsView> create(SettingsModule module) {
    return new SettingsModule_ProvideSettingsViewFactory(module);
  }
}

