/*
 * Supplies UserDataRepository instances through Dagger's Factory interface. get() takes a
 * UserDataStoreFactory from the provider and builds a new repository on every call; create() wraps
 * a provider in this factory.
 */
package pl.velrabex.gomessenger.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.repository.datasource.user.UserDataStoreFactory;

public final class UserDataRepository_Factory implements Factory<UserDataRepository> {
  private final Provider<UserDataStoreFactory> dataStoreFactoryProvider;

  public UserDataRepository_Factory(Provider<UserDataStoreFactory> dataStoreFactoryProvider) {
    // Checked only when JVM assertions are enabled; otherwise a null provider fails later in
    // get().
    assert dataStoreFactoryProvider != null;
    this.dataStoreFactoryProvider = dataStoreFactoryProvider;
  }

  @Override
  public UserDataRepository get() {
    return new UserDataRepository(dataStoreFactoryProvider.get());
  }

  public static Factory<UserDataRepository> create(
      Provider<UserDataStoreFactory> dataStoreFactoryProvider) {
    return new UserDataRepository_Factory(dataStoreFactoryProvider);
  }
}
