/*
 * Creates MessageFetchTeamUseCase objects for Dagger. It holds a member injector and providers for
 * the common repository, thread executor and post-execution thread. get pulls one value from each
 * provider, constructs the use case, injects its members and returns it. A new instance comes back
 * on every get, so parameters set on one never carry over to another object obtained here.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MessageFetchTeamUseCase_Factory implements Factory<MessageFetchTeamUseCase> {

    private final MembersInjector<MessageFetchTeamUseCase> membersInjector;
    private final Provider<CommonRepository> commonRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public MessageFetchTeamUseCase_Factory(
            final MembersInjector<MessageFetchTeamUseCase> membersInjector,
            final Provider<CommonRepository> commonRepositoryProvider,
            final Provider<ThreadExecutor> threadExecutorProvider,
            final Provider<PostExecutionThread> postExecutionThreadProvider) {
        // These asserts run only with assertions enabled. Otherwise a null passes through and the
        // first get fails with NullPointerException.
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
    public MessageFetchTeamUseCase get() {
        // The providers are read on each call. The three values are passed in the constructor's
        // parameter order: repository, thread executor, post-execution thread.
        final MessageFetchTeamUseCase instance = new MessageFetchTeamUseCase(commonRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Member injection must follow construction, because it fills @Inject fields and methods
        // on the finished object.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<MessageFetchTeamUseCase> create(final MembersInjector<MessageFetchTeamUseCase> membersInjector,
                                                             final Provider<CommonRepository> commonRepositoryProvider,
                                                             final Provider<ThreadExecutor> threadExecutorProvider,
                                                             final Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new MessageFetchTeamUseCase_Factory(membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

}
