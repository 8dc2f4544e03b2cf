/*
 * Takes no parameters: each build asks the common repository's fetchFriends for the full
 * FriendsData, and the base UseCase runs it with the injected executor and thread.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class FriendsAllUseCase extends UseCase<FriendsData> {

    private final CommonRepository commonRepository;

    @Inject
    public FriendsAllUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    @Override
    protected Observable<FriendsData> buildUseCaseObservable() {
        return this.commonRepository.fetchFriends();
    }
}
