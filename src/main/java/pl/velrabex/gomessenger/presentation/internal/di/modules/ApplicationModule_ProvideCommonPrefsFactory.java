/*
 * Dagger factory for the ICommonPrefs binding. On each get() it takes a CommonPrefs from its
 * provider, hands it to ApplicationModule.provideCommonPrefs and returns the result as
 * ICommonPrefs, so consumers depend only on the interface.
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.prefs.CommonPrefs;
import pl.velrabex.gomessenger.data.prefs.iface.ICommonPrefs;

public final class ApplicationModule_ProvideCommonPrefsFactory implements Factory<ICommonPrefs> {
  private final ApplicationModule module;
  private final Provider<CommonPrefs> commonPrefsProvider;

  public ApplicationModule_ProvideCommonPrefsFactory(
      ApplicationModule module, Provider<CommonPrefs> commonPrefsProvider) {
    // Java asserts are checked only when assertions are enabled at run time, so these are not
    // guaranteed guards.
    assert module != null;
    this.module = module;
    assert commonPrefsProvider != null;
    this.commonPrefsProvider = commonPrefsProvider;
  }

  @Override
  public ICommonPrefs get() {  
    // Both calls run again on every get(); any reuse of one CommonPrefs instance comes from the
    // provider's own binding.
    ICommonPrefs provided = module.provideCommonPrefs(commonPrefsProvider.get());
    // Rejects null because the binding is not @Nullable.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ICommonPrefs> create(
      ApplicationModule module, Provider<CommonPrefs> commonPrefsProvider) {  
    // Same as the constructor; the arguments are passed in the same order.
    return new ApplicationModule_ProvideCommonPrefsFactory(module, commonPrefsProvider);
  }
}
