/*
 * Passes a device token to the user repository's token2 call and yields the returned User as an
 * Observable, with the executor pair handed to the UseCase base class.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class Token2UseCase extends UseCase<User> {

    private final UserRepository userRepository;
    /**
     * Null until set and kept across builds, so an unset token reaches token2 as null.
     */
    private String deviceToken;

    @Inject
    public Token2UseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public Token2UseCase deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    @Override
    protected Observable<User> buildUseCaseObservable() {
        return userRepository.token2(deviceToken);
    }
}
