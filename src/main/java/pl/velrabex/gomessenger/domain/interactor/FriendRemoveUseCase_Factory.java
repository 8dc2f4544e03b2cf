/*
 * Dagger Factory that returns a new FriendRemoveUseCase from each get(). It draws the repository,
 * executor and post-execution thread from their providers, builds the use case with them, and then
 * applies the members injector for field or method injection. No instance is reused, so each call
 * hits every provider again.
 */
package pl.velrabex.gomessenger.domain.interactor;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class FriendRemoveUseCase_Factory implements Factory<FriendRemoveUseCase> {
  private final MembersInjector<FriendRemoveUseCase> membersInjector;

  private final Provider<CommonRepository> commonRepositoryProvider;

  private final Provider<ThreadExecutor> threadExecutorProvider;

  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public FriendRemoveUseCase_Factory(
      MembersInjector<FriendRemoveUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // The asserts take effect only when assertions are enabled; otherwise a null argument is
    // stored and the failure appears in get().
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
  public FriendRemoveUseCase get() {
    FriendRemoveUseCase instance = new FriendRemoveUseCase(
        commonRepositoryProvider.get(),
        threadExecutorProvider.get(),
        postExecutionThreadProvider.get());
    // Comes after construction, so injected members are set only after the constructor has
    // completed.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static factory method that takes the constructor's arguments and returns the instance as the
   * Factory interface.
   */
  public static Factory<FriendRemoveUseCase> create(
      MembersInjector<FriendRemoveUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new FriendRemoveUseCase_Factory(
        membersInjector,
        commonRepositoryProvider,
        threadExecutorProvider,
        postExecutionThreadProvider);
  }
}
