/*
 * A Dagger Factory that builds a new CommonPrefs on every get() from the Context and FileManager
 * its two providers return. It caches no instance, so any sharing of one CommonPrefs depends on
 * how this factory is wrapped.
 */
package pl.velrabex.gomessenger.data.prefs;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.toolkit.FileManager;

public final class CommonPrefs_Factory implements Factory<CommonPrefs> {
  private final Provider<Context> contextProvider;

  private final Provider<FileManager> fileManagerProvider;

  public CommonPrefs_Factory(
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    // These asserts only run when Java assertions are enabled.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public CommonPrefs get() {
    return new CommonPrefs(contextProvider.get(), fileManagerProvider.get());
  }

  public static Factory<CommonPrefs> create(
      Provider<Context> contextProvider, Provider<FileManager> fileManagerProvider) {
    return new CommonPrefs_Factory(contextProvider, fileManagerProvider);
  }
}
