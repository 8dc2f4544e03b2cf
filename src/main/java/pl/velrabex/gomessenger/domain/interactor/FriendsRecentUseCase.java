/*
 * Fetches recent friends as a List of User from the common repository; it has no parameters, so
 * every build makes the same call.
 */
package pl.velrabex.gomessenger.domain.interactor;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class FriendsRecentUseCase extends UseCase<List<User>> {

    private final CommonRepository commonRepository;

    @Inject
    public FriendsRecentUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor,
                               PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    @Override
    protected Observable<List<User>> buildUseCaseObservable() {
        return this.commonRepository.recentFriends();
    }
}
