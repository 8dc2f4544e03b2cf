/*
 * Turns a device token into a User by asking the user repository, and exposes the result as an rx
 * Observable. The executor pair from the constructor goes to the UseCase superclass.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class TokenUseCase extends UseCase<User> {

    private final UserRepository userRepository;
    //input parameters
    private String deviceToken;

    @Inject
    public TokenUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    /**
     * Returns the same instance so calls can chain. Call it before the observable is built,
     * because buildUseCaseObservable reads the field and would otherwise pass null.
     */
    public TokenUseCase deviceToken(final String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    @Override
    protected Observable<User> buildUseCaseObservable() {
        return this.userRepository.token(deviceToken);
    }
}
