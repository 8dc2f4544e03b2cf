/*
 * Supplies UserDataStoreFactory objects to the Dagger graph. It holds one Provider for the Context
 * and one for UserPrefs, and each get() asks both for a value and builds a new
 * UserDataStoreFactory from them.
 */
package pl.velrabex.gomessenger.data.repository.datasource.user;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.prefs.UserPrefs;

public final class UserDataStoreFactory_Factory implements Factory<UserDataStoreFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPrefs> userPrefsProvider;

  public UserDataStoreFactory_Factory(
      Provider<Context> contextProvider, Provider<UserPrefs> userPrefsProvider) {
    // Java assertions only run when enabled, so without them a null provider is stored and fails
    // later in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert userPrefsProvider != null;
    this.userPrefsProvider = userPrefsProvider;
  }

  @Override
  public UserDataStoreFactory get() {
    // Nothing is cached here, so every call returns a separate object.
    return  new UserDataStoreFactory(contextProvider.get(), userPrefsProvider.get());
  }

  public static Factory<UserDataStoreFactory> create(
      Provider<Context> contextProvider, Provider<UserPrefs> userPrefsProvider) {
    return new UserDataStoreFactory_Factory(contextProvider, userPrefsProvider);
  }
}
