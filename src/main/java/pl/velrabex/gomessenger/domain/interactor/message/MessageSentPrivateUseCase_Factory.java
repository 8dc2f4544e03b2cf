/*
 * Dagger factory for MessageSentPrivateUseCase. The constructor stores a members injector and
 * three providers. Each get() constructs a new use case from values the providers return at that
 * moment, then runs member injection before returning it. create() is a static shortcut to the
 * constructor.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MessageSentPrivateUseCase_Factory implements Factory<MessageSentPrivateUseCase> {
  /**
   * Completes injection of fields and methods on an already built use case, so get() runs it only
   * after construction.
   */
  private final MembersInjector<MessageSentPrivateUseCase> membersInjector;
  private final Provider<CommonRepository> commonRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MessageSentPrivateUseCase_Factory(
      MembersInjector<MessageSentPrivateUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // Active only with assertions enabled; otherwise null arguments pass through and are stored.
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
  public MessageSentPrivateUseCase get() {
    // A fresh use case is built per call, so setter values on one instance never leak into
    // another.
    MessageSentPrivateUseCase instance = new MessageSentPrivateUseCase(commonRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Ordered after construction because injectMembers acts on an existing object.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageSentPrivateUseCase> create(
      MembersInjector<MessageSentPrivateUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MessageSentPrivateUseCase_Factory(membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
