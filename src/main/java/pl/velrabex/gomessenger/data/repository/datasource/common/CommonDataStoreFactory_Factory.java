/*
 * Dagger Factory that builds CommonDataStoreFactory from providers of Context, UserPrefs and
 * CommonPrefs. The static create method wraps the three providers, and get asks each provider for
 * its value and constructs a new CommonDataStoreFactory every time it is called.
 */
package pl.velrabex.gomessenger.data.repository.datasource.common;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.prefs.CommonPrefs;
import pl.velrabex.gomessenger.data.prefs.UserPrefs;

public final class CommonDataStoreFactory_Factory implements Factory<CommonDataStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  private final Provider<CommonPrefs> commonPrefsProvider;

  public CommonDataStoreFactory_Factory(
      Provider<Context> contextProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<CommonPrefs> commonPrefsProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // kept and fails with a NullPointerException on the first get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
    assert commonPrefsProvider != null;
    this.commonPrefsProvider = commonPrefsProvider;
  }

  @Override
  public CommonDataStoreFactory get() {
    // Providers are queried on every call, so any scoping comes from the component, not from this
    // factory.
    return new CommonDataStoreFactory(
        contextProvider.get(), userPrefsProvider.get(), commonPrefsProvider.get());
  }

  /**
   * Static entry point that takes the three providers in the same order as the constructor.
   */
  public static Factory<CommonDataStoreFactory> create(
      Provider<Context> contextProvider,
      Provider<UserPrefs> userPrefsProvider,
      Provider<CommonPrefs> commonPrefsProvider) {
    return new CommonDataStoreFactory_Factory(contextProvider, userPrefsProvider, commonPrefsProvider);
  }
}
