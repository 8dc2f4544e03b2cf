/*
 * Supplies Dagger with MinimalVersionAppUseCase instances. On each get() it asks every stored
 * provider for its current value, constructs the use case from the repository, executor and
 * post-execution thread, and then runs the members injector on the result. The static create
 * method is how the four providers are bound into a factory, and the factory keeps no state beyond
 * them.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MinimalVersionAppUseCase_Factory implements Factory<MinimalVersionAppUseCase> {
  private final MembersInjector<MinimalVersionAppUseCase> membersInjector;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MinimalVersionAppUseCase_Factory(
      MembersInjector<MinimalVersionAppUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts only fire with assertions enabled, so a null provider otherwise goes unnoticed
    // until get() dereferences it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert commonRepositoryProvider != null;
    this.commonRepositoryProvider = commonRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public MinimalVersionAppUseCase get() {
    MinimalVersionAppUseCase instance = new MinimalVersionAppUseCase(
        commonRepositoryProvider.get(), 
        threadExecutorProvider.get(), 
        postExecutionThreadProvider.get());
    // Injection must follow the constructor call, because the members injector needs an existing
    // object to fill.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MinimalVersionAppUseCase> create(
      MembersInjector<MinimalVersionAppUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MinimalVersionAppUseCase_Factory(
        membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
