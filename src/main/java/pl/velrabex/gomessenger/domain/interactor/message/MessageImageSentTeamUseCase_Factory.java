/*
 * Builds a MessageImageSentTeamUseCase for Dagger. The constructor stores a members injector and
 * one provider for each constructor argument. Each get() call takes values from those providers,
 * constructs the use case, then runs member injection on it. The static create method wraps the
 * same four arguments.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MessageImageSentTeamUseCase_Factory implements Factory<MessageImageSentTeamUseCase> {
  /**
   * Applies field and method injection once the object exists, which is why get() calls it only
   * after the constructor returns.
   */
  private final MembersInjector<MessageImageSentTeamUseCase> membersInjector;
  private final Provider<CommonRepository> commonRepositoryProvider;
  private final Provider<ThreadExecutor> threadExecutorProvider;
  private final Provider<PostExecutionThread> postExecutionThreadProvider;

  public MessageImageSentTeamUseCase_Factory(
      MembersInjector<MessageImageSentTeamUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    // These null checks run only when the JVM has assertions enabled; without them a null argument
    // is stored as given.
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
  public MessageImageSentTeamUseCase get() {
    // Every call asks each provider again, so whether the repository and executors are shared
    // between instances depends on how those providers are scoped.
    MessageImageSentTeamUseCase instance = new MessageImageSentTeamUseCase(commonRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
    // Member injection comes second because it needs the finished instance; the constructor
    // arguments are already in place by then.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<MessageImageSentTeamUseCase> create(
      MembersInjector<MessageImageSentTeamUseCase> membersInjector,
      Provider<CommonRepository> commonRepositoryProvider,
      Provider<ThreadExecutor> threadExecutorProvider,
      Provider<PostExecutionThread> postExecutionThreadProvider) {
    return new MessageImageSentTeamUseCase_Factory(membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
  }
}
