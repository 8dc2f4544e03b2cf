/*
 * Dagger factory for SignUpStandardUseCase. The constructor and create() just keep the members
 * injector and three providers. Each get() asks the repository, thread executor and post-execution
 * thread providers for values, builds the use case with them and then applies member injection.
 * Since get() consults the providers each time, their scoping alone decides whether instances
 * share a repository or executors.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

/**
 * Builds a new SignUpStandardUseCase on every get(). Nothing here caches the instance.
 */
public final class SignUpStandardUseCase_Factory implements Factory<SignUpStandardUseCase> {
  private final MembersInjector<SignUpStandardUseCase> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SignUpStandardUseCase_Factory(
      MembersInjector<SignUpStandardUseCase> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These asserts only run with assertions enabled. Otherwise a null provider fails later, in
    // get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert threadExecutorProvider != null;
    this.threadExecutorProvider = threadExecutorProvider;
    assert postExecutionThreadProvider != null;
    this.postExecutionThreadProvider = postExecutionThreadProvider;
  }

  @Override
  public SignUpStandardUseCase get() {
    // Providers are resolved in the order of the constructor's parameters. An exception from any
    // of them ends get() without returning an instance.
    SignUpStandardUseCase instance = new SignUpStandardUseCase(
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    // Member injection runs after construction, so the constructor arguments are already set when
    // injected fields are filled.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper that does the same as the constructor, typed as Factory so callers only use
   * get().
   */
  public static Factory<SignUpStandardUseCase> create(
      MembersInjector<SignUpStandardUseCase> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SignUpStandardUseCase_Factory(
        membersInjector,
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
