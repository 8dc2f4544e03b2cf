/*
 * Builds CommonCache instances for dependency injection. Each call to get pulls a context, a
 * FileManager and a ThreadExecutor from their providers and passes them to the constructor.
 */
package pl.velrabex.gomessenger.data.cache;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.toolkit.FileManager;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;

public final class CommonCache_Factory implements Factory<CommonCache> {
  private final Provider<Context> contextProvider;
  private final Provider<FileManager> fileManagerProvider;
  private final Provider<ThreadExecutor> executorProvider;

  public CommonCache_Factory(
      Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ThreadExecutor> executorProvider) {
    // These assertions take effect only when assertions are enabled at runtime.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert fileManagerProvider != null;
    this.fileManagerProvider = fileManagerProvider;
    assert executorProvider != null;
    this.executorProvider = executorProvider;
  }

  @Override
  public CommonCache get() {
    // Each call asks the providers again and builds a new CommonCache, so whether there is a
    // single instance depends on how the caller scopes this factory.
    return new CommonCache(
        contextProvider.get(), fileManagerProvider.get(), executorProvider.get());
  }

  public static Factory<CommonCache> create(
      Provider<Context> contextProvider,
      Provider<FileManager> fileManagerProvider,
      Provider<ThreadExecutor> executorProvider) {
    // Static entry point equivalent to calling the constructor.
    return new CommonCache_Factory(contextProvider, fileManagerProvider, executorProvider);
  }
}
