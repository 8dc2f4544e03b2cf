/*
 * Searches users by a username string set through a chained setter and returns, as an Observable,
 * the List of User that the repository's searchFriends produces.
 */
package pl.velrabex.gomessenger.domain.interactor;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class FriendsSearchUseCase extends UseCase<List<User>> {

    private final CommonRepository commonRepository;
    /**
     * Null until username() is called; the last value set is reused by later runs.
     */
    private String username;

    @Inject
    public FriendsSearchUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    public FriendsSearchUseCase username(String username) {
        this.username = username;
        return this;
    }

    @Override
    protected Observable<List<User>> buildUseCaseObservable() {
        return this.commonRepository.searchFriends(username);
    }
}
