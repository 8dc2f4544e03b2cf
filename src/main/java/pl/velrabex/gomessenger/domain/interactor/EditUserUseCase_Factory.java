/*
 * Dagger factory that builds an EditUserUseCase from three providers and a members injector.
 * create() and the constructor only store these four collaborators, and the real work happens in
 * get(). get() asks each provider for a value, passes the results to the use case constructor,
 * then lets the injector fill any injected fields. Because every get() calls the providers again,
 * how those providers are scoped decides whether the repository or the executors are shared
 * between instances.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

/**
 * Builds a new EditUserUseCase on every get(). Nothing here caches the instance.
 */
public final class EditUserUseCase_Factory implements Factory<EditUserUseCase> {
  private final MembersInjector<EditUserUseCase> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public EditUserUseCase_Factory(
      MembersInjector<EditUserUseCase> membersInjector,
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
  public EditUserUseCase get() {
    // Providers are called in constructor-argument order: repository, thread executor,
    // post-execution thread. If any of them throws, get() fails before an instance exists.
    EditUserUseCase instance = new EditUserUseCase(
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    // Member injection runs after construction, so the constructor arguments are already set when
    // injected fields are filled.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point that does the same as calling the constructor. It returns the result as the
   * Factory interface type.
   */
  public static Factory<EditUserUseCase> create(
      MembersInjector<EditUserUseCase> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new EditUserUseCase_Factory(
        membersInjector,
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
