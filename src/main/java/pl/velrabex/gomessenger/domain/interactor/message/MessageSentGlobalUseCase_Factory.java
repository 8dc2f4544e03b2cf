/*
 * Dagger factory for MessageSentGlobalUseCase. It holds a members injector and providers for the
 * repository, the thread executor and the post-execution thread. Each get() builds a new use case
 * from fresh provider values, then injects its members. create() constructs the factory from those
 * same four dependencies.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MessageSentGlobalUseCase_Factory implements Factory<MessageSentGlobalUseCase> {
  /**
   * Used after construction to fill any injected fields or methods; it cannot run earlier because
   * it needs the instance.
   */
  private final MembersInjector<MessageSentGlobalUseCase> membersInjector;
  private final Provider<CommonRepository> commonRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MessageSentGlobalUseCase_Factory(
      MembersInjector<MessageSentGlobalUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Checked only under enabled assertions; with them disabled a null reference is kept and
    // nothing is rejected here.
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
  public MessageSentGlobalUseCase get() {
    // The providers are queried on every call, and each call returns a separate instance whose
    // setter state is not shared with the others.
    MessageSentGlobalUseCase instance = new MessageSentGlobalUseCase(commonRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Runs after the constructor so that constructor-supplied values are set before member
    // injection.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageSentGlobalUseCase> create(
      MembersInjector<MessageSentGlobalUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MessageSentGlobalUseCase_Factory(membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
