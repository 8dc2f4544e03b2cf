/*
 * Registers a new account through the user repository and yields the created User as an
 * Observable. Callers chain setters for the account details, the device token, the region and the
 * coordinates. Building the observable passes everything in one repository call, and the executor
 * pair goes to the UseCase base class.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class SignUpStandardUseCase extends UseCase<User> {

    private final UserRepository userRepository;

    /**
     * All nine inputs start as null and are never reset, so an instance reused for a second
     * sign-up keeps any value not set again.
     */
    private String username;
    private String password;
    private String pokemonUsername;
    private String pokemonTeam;
    private String eMail;
    private String deviceToken;
    private String region;
    private Double lat;
    private Double lng;

    @Inject
    public SignUpStandardUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public SignUpStandardUseCase username(String username) {
        this.username = username;
        return this;
    }

    public SignUpStandardUseCase password(String password) {
        this.password = password;
        return this;
    }

    public SignUpStandardUseCase eMail(String eMail) {
        this.eMail = eMail;
        return this;
    }

    public SignUpStandardUseCase pokemonUsername(String pokemonUsername) {
        this.pokemonUsername = pokemonUsername;
        return this;
    }

    public SignUpStandardUseCase pokemonTeam(String pokemonTeam) {
        this.pokemonTeam = pokemonTeam;
        return this;
    }

    public SignUpStandardUseCase deviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
        return this;
    }

    public SignUpStandardUseCase region(String region) {
        this.region = region;
        return this;
    }

    public SignUpStandardUseCase lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public SignUpStandardUseCase lng(Double lng) {
        this.lng = lng;
        return this;
    }

    @Override
    protected Observable<User> buildUseCaseObservable() {
        // The order here differs from the field order: eMail goes third, before pokemonUsername
        // and pokemonTeam, and region comes after the device token, so the repository signature
        // governs any change.
        return userRepository.signUpStandard(username, password, eMail, pokemonUsername, pokemonTeam, deviceToken, region, lat, lng);
    }
}
