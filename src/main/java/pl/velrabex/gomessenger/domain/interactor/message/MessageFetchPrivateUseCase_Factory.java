/*
 * Supplies MessageFetchPrivateUseCase instances through Dagger's Factory interface. The
 * constructor stores one member injector and three providers. get asks each provider for a
 * collaborator, passes them to the use case constructor, and then injects members into the new
 * object. Since every get constructs a new object, two callers never share one set of
 * private-fetch parameters through this factory.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MessageFetchPrivateUseCase_Factory implements Factory<MessageFetchPrivateUseCase> {

    private final MembersInjector<MessageFetchPrivateUseCase> membersInjector;
    private final Provider<CommonRepository> commonRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public MessageFetchPrivateUseCase_Factory(
            final MembersInjector<MessageFetchPrivateUseCase> membersInjector,
            final Provider<CommonRepository> commonRepositoryProvider,
            final Provider<ThreadExecutor> threadExecutorProvider,
            final Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These are checked only when assertions are enabled. Without them a null stays stored,
        // and the first get throws NullPointerException when it dereferences it.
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
    public MessageFetchPrivateUseCase get() {
        // The providers are queried on every call, so whatever scoping they apply decides whether
        // the repository and executors are shared.
        final MessageFetchPrivateUseCase instance = new MessageFetchPrivateUseCase(commonRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Runs after construction so that @Inject fields and methods on the new instance get
        // values too.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static shortcut for the constructor, returned as Factory.
     */
    public static Factory<MessageFetchPrivateUseCase> create(final MembersInjector<MessageFetchPrivateUseCase> membersInjector,
                                                          final Provider<CommonRepository> commonRepositoryProvider,
                                                          final Provider<ThreadExecutor> threadExecutorProvider,
                                                          final Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new MessageFetchPrivateUseCase_Factory(membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

}
