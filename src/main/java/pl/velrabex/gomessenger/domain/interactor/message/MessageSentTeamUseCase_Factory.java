/*
 * Dagger factory for MessageSentTeamUseCase. It keeps a members injector plus providers for the
 * repository and the two executors. Each get() call builds a new use case from current provider
 * values and then applies member injection. create() returns a factory wired with the same four
 * inputs.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MessageSentTeamUseCase_Factory implements Factory<MessageSentTeamUseCase> {
  /**
   * Fills injected fields or methods after the constructor runs; get() relies on that order.
   */
  private final MembersInjector<MessageSentTeamUseCase> membersInjector;
  private final Provider<CommonRepository> commonRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MessageSentTeamUseCase_Factory(
      MembersInjector<MessageSentTeamUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These checks only fire with assertions enabled; otherwise nulls are accepted as given.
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
  public MessageSentTeamUseCase get() {
    // Providers are queried anew on every call, and each call yields a separate instance with its
    // own setter state.
    MessageSentTeamUseCase instance = new MessageSentTeamUseCase(commonRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Must follow construction, since injection needs the object to exist.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageSentTeamUseCase> create(
      MembersInjector<MessageSentTeamUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MessageSentTeamUseCase_Factory(membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
