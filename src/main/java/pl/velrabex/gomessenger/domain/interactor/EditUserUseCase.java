/*
 * Collects profile fields through chained setters, then turns them into a single repository edit
 * call that yields an Observable of the updated User. Each setter stores one value and returns
 * this, so callers can set several fields in one expression before the base UseCase runs it with
 * the injected executor and post-execution thread. Values live in instance fields, so they persist
 * between runs of the same instance until overwritten.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.User;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class EditUserUseCase extends UseCase<User> {

    private final UserRepository userRepository;
    private String username;
    private String eMail;
    private String pokemonUsername;
    private String pokemonTeam;
    private String region;
    /**
     * Boxed Double, so coordinates that are never set stay null rather than defaulting to 0.0.
     */
    private Double lat;
    private Double lng;

    @Inject
    public EditUserUseCase(UserRepository userRepository,
                           ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public EditUserUseCase username(String username) {
        this.username = username;
        return this;
    }

    public EditUserUseCase eMail(String eMail) {
        this.eMail = eMail;
        return this;
    }

    public EditUserUseCase pokemonUsername(String pokemonUsername) {
        this.pokemonUsername = pokemonUsername;
        return this;
    }

    public EditUserUseCase pokemonTeam(String pokemonTeam) {
        this.pokemonTeam = pokemonTeam;
        return this;
    }

    public EditUserUseCase region(String region) {
        this.region = region;
        return this;
    }

    public EditUserUseCase lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public EditUserUseCase lng(Double lng) {
        this.lng = lng;
        return this;
    }

    @Override
    protected Observable<User> buildUseCaseObservable() {
        return this.userRepository.editUser(username, eMail, pokemonUsername, pokemonTeam, region, lat, lng);
    }
}
