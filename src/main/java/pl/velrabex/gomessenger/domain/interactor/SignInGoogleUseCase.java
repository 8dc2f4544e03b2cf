/*
 * Signs a user in with Google credentials through the user repository and yields the resulting
 * User as an Observable. Callers chain setters for the credentials, the device token and the
 * location. Building the observable hands the current field values to the repository, while the
 * executor pair goes to the UseCase base class.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class SignInGoogleUseCase extends UseCase<User> {

    private final UserRepository userRepository;
    /**
     * These inputs start as null and are never cleared, so a reused instance sends earlier values
     * for any setter not called again.
     */
    private String googleId;
    private String googleToken;
    private String deviceToken;
    private Double lat;
    private Double lng;

    @Inject
    public SignInGoogleUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public SignInGoogleUseCase googleId(String googleId) {
        this.googleId = googleId;
        return this;
    }

    public SignInGoogleUseCase googleToken(String googleToken) {
        this.googleToken = googleToken;
        return this;
    }

    public SignInGoogleUseCase deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public SignInGoogleUseCase lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public SignInGoogleUseCase lng(Double lng) {
        this.lng = lng;
        return this;
    }

    @Override
    protected Observable<User> buildUseCaseObservable() {
        // Order matters: id, token, device token, lat, lng.
        return userRepository.signInGoogle(googleId, googleToken, deviceToken, lat, lng);
    }
}
