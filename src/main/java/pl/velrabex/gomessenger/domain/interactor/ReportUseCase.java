/*
 * Reports a user through the user repository. The chained userId setter picks the target, and
 * building the observable passes it to report, which gives a Boolean Observable.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class ReportUseCase extends UseCase<Boolean> {

    private final UserRepository userRepository;
    /**
     * Holds 0 until set and keeps its value for later builds on the same instance.
     */
    private int userId;

    @Inject
    public ReportUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public ReportUseCase userId(int userId) {
        this.userId = userId;
        return this;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        return userRepository.report(userId);
    }
}
