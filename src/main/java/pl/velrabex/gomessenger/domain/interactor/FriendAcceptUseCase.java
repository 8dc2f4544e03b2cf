/*
 * Accepts a friend by id: friendId is set through a chained setter, then buildUseCaseObservable
 * hands it to the common repository's friendAccept, which yields FriendsData.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.FriendsData;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class FriendAcceptUseCase extends UseCase<FriendsData> {

    private final CommonRepository commonRepository;
    /**
     * Primitive int, so it is 0 until friendId() is called, and the value stays for later runs.
     */
    private int friendId;

    @Inject
    public FriendAcceptUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor,
                            PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    public FriendAcceptUseCase friendId(int friendId) {
        this.friendId = friendId;
        return this;
    }

    @Override
    protected Observable<FriendsData> buildUseCaseObservable() {
        return this.commonRepository.friendAccept(friendId);
    }
}
