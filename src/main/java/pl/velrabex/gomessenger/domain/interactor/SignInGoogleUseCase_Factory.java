/*
 * Dagger factory for SignInGoogleUseCase. Creating the factory, directly or through create(), only
 * stores a members injector and three providers. get() resolves them on every call: it asks for
 * the repository, thread executor and post-execution thread, passes them to the use case
 * constructor and finishes with member injection. Whether instances share these dependencies is
 * decided by the scoping of the providers, not by this class.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

/**
 * Builds a new SignInGoogleUseCase on every get(). Nothing here caches the instance.
 */
public final class SignInGoogleUseCase_Factory implements Factory<SignInGoogleUseCase> {
  private final MembersInjector<SignInGoogleUseCase> membersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public SignInGoogleUseCase_Factory(
      MembersInjector<SignInGoogleUseCase> membersInjector,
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
  public SignInGoogleUseCase get() {
    // Arguments are fetched in parameter order: repository, thread executor, post-execution
    // thread. A throwing provider stops get() before the use case is built.
    SignInGoogleUseCase instance = new SignInGoogleUseCase(
        userRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    // Member injection runs after construction, so the constructor arguments are already set when
    // injected fields are filled.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that does the same as the constructor. It exposes only the Factory type, so
   * callers see get() and nothing else.
   */
  public static Factory<SignInGoogleUseCase> create(
      MembersInjector<SignInGoogleUseCase> membersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new SignInGoogleUseCase_Factory(
        membersInjector,
        userRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
