/*
 * Provides MessageImageSentPrivateUseCase instances to Dagger. create and the constructor store a
 * member injector plus providers for the repository and both executors. Each get draws one value
 * from every provider, constructs the use case with them, and then injects its members. No
 * instance is kept, so each get returns a separate object whose input fields start at their
 * defaults.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

public final class MessageImageSentPrivateUseCase_Factory implements Factory<MessageImageSentPrivateUseCase> {

    private final MembersInjector<MessageImageSentPrivateUseCase> membersInjector;
    private final Provider<CommonRepository> commonRepositoryProvider;
    private final Provider<ThreadExecutor> threadExecutorProvider;
    private final Provider<PostExecutionThread> postExecutionThreadProvider;

    public MessageImageSentPrivateUseCase_Factory(
            final MembersInjector<MessageImageSentPrivateUseCase> membersInjector,
            final Provider<CommonRepository> commonRepositoryProvider,
            final Provider<ThreadExecutor> threadExecutorProvider,
            final Provider<PostExecutionThread> postExecutionThreadProvider) {
        // The asserts act only with assertions enabled. Otherwise null is stored and get later
        // throws NullPointerException.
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
    public MessageImageSentPrivateUseCase get() {
        // The providers are consulted on each call, so whether collaborators are shared depends on
        // their own scoping.
        final MessageImageSentPrivateUseCase instance = new MessageImageSentPrivateUseCase(commonRepositoryProvider.get(), threadExecutorProvider.get(), postExecutionThreadProvider.get());
        // Comes after construction because injectMembers needs the built object to fill its
        // @Inject fields and methods.
        this.membersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Static form of the constructor, returned as the Factory interface.
     */
    public static Factory<MessageImageSentPrivateUseCase> create(final MembersInjector<MessageImageSentPrivateUseCase> membersInjector,
                                                          final Provider<CommonRepository> commonRepositoryProvider,
                                                          final Provider<ThreadExecutor> threadExecutorProvider,
                                                          final Provider<PostExecutionThread> postExecutionThreadProvider) {
        return new MessageImageSentPrivateUseCase_Factory(membersInjector, commonRepositoryProvider, threadExecutorProvider, postExecutionThreadProvider);
    }

}
