/*
 * Supplies MessageImageSentGlobalUseCase objects to Dagger's graph. The factory keeps a member
 * injector and three providers. On each get it obtains a repository, thread executor and
 * post-execution thread, constructs the use case with them, and completes member injection before
 * returning. Because nothing is cached, every get gives an object whose message, hash, coordinates
 * and pokemon start at their defaults.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MessageImageSentGlobalUseCase_Factory implements Factory<MessageImageSentGlobalUseCase> {

    private final MembersInjector<MessageImageSentGlobalUseCase> membersInjector;
    private final Provider<CommonRepository> commonRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public MessageImageSentGlobalUseCase_Factory(
            final MembersInjector<MessageImageSentGlobalUseCase> membersInjector,
            final Provider<CommonRepository> commonRepositoryProvider,
            final Provider<ThreadExecutor> threadExecutorProvider,
            final Provider<PostExecutionThread> postExecutionThreadProvider) {
        // This is enforced only with assertions enabled. A null that slips through triggers a
        // NullPointerException in get.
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
    public MessageImageSentGlobalUseCase get() {
        // Each provider is called again on every get, so whether the repository or executors are
        // shared depends on the providers' own scoping.
        final MessageImageSentGlobalUseCase instance = new MessageImageSentGlobalUseCase(commonRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // injectMembers fills the @Inject fields and methods of the finished object, so it comes
        // after construction.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static counterpart of the constructor, typed as Factory so callers depend only on get.
     */
    public static Factory<MessageImageSentGlobalUseCase> create(final MembersInjector<MessageImageSentGlobalUseCase> membersInjector,
                                                          final Provider<CommonRepository> commonRepositoryProvider,
                                                          final Provider<ThreadExecutor> threadExecutorProvider,
                                                          final Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new MessageImageSentGlobalUseCase_Factory(membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

}
