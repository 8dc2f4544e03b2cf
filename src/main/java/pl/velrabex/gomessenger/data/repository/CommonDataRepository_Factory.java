/*
 * Supplies CommonDataRepository instances to the injector by taking a CommonDataStoreFactory and a
 * UserPrefs from their providers on every get(). The providers themselves are stored, not their
 * values, so each get() builds a new repository from whatever the providers return at that moment.
 */
package pl.velrabex.gomessenger.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.prefs.UserPrefs;
import pl.velrabex.gomessenger.data.repository.datasource.common.CommonDataStoreFactory;

public final class CommonDataRepository_Factory implements Factory<CommonDataRepository> {
  private final Provider<CommonDataStoreFactory> dataStoreFactoryProvider;
  private final Provider<UserPrefs> userPrefsProvider;

  public CommonDataRepository_Factory(
      Provider<CommonDataStoreFactory> dataStoreFactoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and the later get() throws NullPointerException.
    assert dataStoreFactoryProvider != null;
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public CommonDataRepository get() {
    return new CommonDataRepository(dataStoreFactoryProvider.get(), userPrefsProvider.get());
  }

  public static Factory<CommonDataRepository> create(
      Provider<CommonDataStoreFactory> dataStoreFactoryProvider,
      Provider<UserPrefs> userPrefsProvider) {
    return new CommonDataRepository_Factory(dataStoreFactoryProvider, userPrefsProvider);
  }
}
