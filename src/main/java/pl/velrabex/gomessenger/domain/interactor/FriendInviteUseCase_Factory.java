/*
 * Dagger Factory that creates a fresh FriendInviteUseCase on every get(). It fetches the
 * repository, executor and post-execution thread from their providers, constructs the use case
 * with them, then hands it to the members injector for any field or method injection. No instance
 * is kept, so every call queries each provider again.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class FriendInviteUseCase_Factory implements Factory<FriendInviteUseCase> {
  private final MembersInjector<FriendInviteUseCase> membersInjector;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FriendInviteUseCase_Factory(
      MembersInjector<FriendInviteUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Null checks here apply only when assertions are enabled; with them off, a null argument
    // surfaces later as a failure in get().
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
  public FriendInviteUseCase get() {
    FriendInviteUseCase instance = new FriendInviteUseCase(
        commonRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    // Member injection happens after the constructor returns, so constructor code cannot rely on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static helper with the constructor's arguments that returns the new factory typed as the
   * Factory interface.
   */
  public static Factory<FriendInviteUseCase> create(
      MembersInjector<FriendInviteUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FriendInviteUseCase_Factory(
        membersInjector,
        commonRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
