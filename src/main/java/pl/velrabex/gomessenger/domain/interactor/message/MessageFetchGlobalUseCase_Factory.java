/*
 * Builds MessageFetchGlobalUseCase objects for Dagger. create wraps a member injector and three
 * providers. Each get call pulls a repository, thread executor and post-execution thread from
 * those providers, constructs a new use case, and runs member injection on it before handing it
 * back. Nothing is cached here, so every get returns a distinct object with its own parameter
 * fields.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MessageFetchGlobalUseCase_Factory implements Factory<MessageFetchGlobalUseCase> {

    private final MembersInjector<MessageFetchGlobalUseCase> membersInjector;
    private final Provider<CommonRepository> commonRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public MessageFetchGlobalUseCase_Factory(
            final MembersInjector<MessageFetchGlobalUseCase> membersInjector,
            final Provider<CommonRepository> commonRepositoryProvider,
            final Provider<ThreadExecutor> threadExecutorProvider,
            final Provider<PostExecutionThread> postExecutionThreadProvider) {
        // The asserts check only when the JVM runs with assertions enabled. Otherwise a null
        // argument is kept and surfaces as a NullPointerException on the first get.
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
    public MessageFetchGlobalUseCase get() {
        final MessageFetchGlobalUseCase instance = new MessageFetchGlobalUseCase(commonRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Fills the instance's @Inject fields and methods, which the constructor call cannot
        // reach. It must follow construction because it needs the finished object.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Does the same as the constructor but is typed as Factory, so callers see only get.
     */
    public static Factory<MessageFetchGlobalUseCase> create(final MembersInjector<MessageFetchGlobalUseCase> membersInjector,
                                                          final Provider<CommonRepository> commonRepositoryProvider,
                                                          final Provider<ThreadExecutor> threadExecutorProvider,
                                                          final Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new MessageFetchGlobalUseCase_Factory(membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

}
