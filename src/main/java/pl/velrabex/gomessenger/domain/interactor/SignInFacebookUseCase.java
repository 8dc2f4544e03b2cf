/*
 * Signs a user in with Facebook credentials through the user repository and yields the resulting
 * User as an Observable. Callers chain setters for the credentials, the device token and the
 * coordinates. Building the observable then passes the current field values to the repository, and
 * the executor pair goes to the UseCase base class.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class SignInFacebookUseCase extends UseCase<User> {

    private final UserRepository userRepository;
    /**
     * Every input starts as null and is never reset, so a reused instance resends earlier values
     * for anything not set again.
     */
    private String facebookId;
    private String facebookToken;
    private String deviceToken;
    private Double lat;
    private Double lng;

    @Inject
    public SignInFacebookUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public SignInFacebookUseCase facebookId(String facebookId) {
        this.facebookId = facebookId;
        return this;
    }

    public SignInFacebookUseCase facebookToken(String facebookToken) {
        this.facebookToken = facebookToken;
        return this;
    }

    public SignInFacebookUseCase deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public SignInFacebookUseCase lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public SignInFacebookUseCase lng(Double lng) {
        this.lng = lng;
        return this;
    }

    @Override
    protected Observable<User> buildUseCaseObservable() {
        // Arguments follow the repository's order: id, token, device token, lat, lng.
        return userRepository.signInFacebook(facebookId, facebookToken, deviceToken, lat, lng);
    }
}
