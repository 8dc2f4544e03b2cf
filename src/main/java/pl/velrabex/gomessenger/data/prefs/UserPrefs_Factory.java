/*
 * A Dagger Factory that creates a fresh UserPrefs on every get() from the Context and FileManager
 * its providers return. The asserts on the constructor arguments only act when Java assertions are
 * enabled.
 */
package pl.velrabex.gomessenger.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.toolkit.FileManager;

public final class UserPrefs_Factory implements Factory<UserPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  public UserPrefs_Factory(
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public UserPrefs get() {
    // No instance is cached here, so whether one UserPrefs is shared depends on how this factory
    // is wrapped.
    return new UserPrefs(contextProvider.get(), fileManagerProvider.get());
  }

  public static Factory<UserPrefs> create(
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    return new UserPrefs_Factory(contextProvider, fileManagerProvider);
  }
}
