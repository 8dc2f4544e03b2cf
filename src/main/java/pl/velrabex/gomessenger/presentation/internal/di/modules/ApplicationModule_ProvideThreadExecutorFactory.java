/*
 * Supplies the ThreadExecutor binding by handing ApplicationModule.provideThreadExecutor a
 * JobExecutor, which is fetched from its provider on each get().
 */
package pl.velrabex.gomessenger.presentation.internal.di.modules;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.data.executor.JobExecutor;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;

public final class ApplicationModule_ProvideThreadExecutorFactory implements Factory<ThreadExecutor> {
  private final ApplicationModule module;
  /**
   * Asked only inside get(), so building this factory builds no JobExecutor; whether calls share
   * one instance depends on that provider's binding.
   */
  private final Provider<JobExecutor> jobExecutorProvider;

  public ApplicationModule_ProvideThreadExecutorFactory(ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    assert module != null;
    this.module = module;
    assert jobExecutorProvider != null;
    this.jobExecutorProvider = jobExecutorProvider;
  }

  @Override
  public ThreadExecutor get() {
    ThreadExecutor provided = module.provideThreadExecutor(jobExecutorProvider.get());
    // A null return breaks the non-null contract of the provides method, so it is reported at
    // once.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<ThreadExecutor> create(ApplicationModule module, Provider<JobExecutor> jobExecutorProvider) {
    return new ApplicationModule_ProvideThreadExecutorFactory(module, jobExecutorProvider);
  }
}
