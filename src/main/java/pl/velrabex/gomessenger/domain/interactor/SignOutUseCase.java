/*
 * Signs the user out by handing back the repository's signOut Observable. UseCase.execute
 * subscribes to it on the thread executor and delivers the Boolean result on the post-execution
 * thread's scheduler.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class SignOutUseCase extends UseCase<Boolean> {

    private final UserRepository userRepository;

    @Inject
    public SignOutUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Called again on each execute(), so every execution asks the repository for a new signOut
     * Observable.
     */
    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        return userRepository.signOut();
    }
}
