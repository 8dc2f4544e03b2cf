/*
 * Signs a user in with a username and password through the user repository, producing the User as
 * an Observable. Callers set the credentials, the device token and the coordinates with chained
 * setters. The repository call is assembled from whatever the fields hold when the observable is
 * built.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class SignInStandardUseCase extends UseCase<User> {

    private final UserRepository userRepository;

    /**
     * Each input is null until set and stays set across builds, so reusing an instance carries old
     * values forward.
     */
    private String username;
    private String password;
    private String deviceToken;
    private Double lat;
    private Double lng;

    @Inject
    public SignInStandardUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public SignInStandardUseCase username(String username) {
        this.username = username;
        return this;
    }

    public SignInStandardUseCase password(String password) {
        this.password = password;
        return this;
    }

    public SignInStandardUseCase deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public SignInStandardUseCase lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public SignInStandardUseCase lng(Double lng) {
        this.lng = lng;
        return this;
    }

    @Override
    protected Observable<User> buildUseCaseObservable() {
        // Passed in the order username, password, device token, lat, lng.
        return userRepository.signInStandard(username, password, deviceToken, lat, lng);
    }
}
