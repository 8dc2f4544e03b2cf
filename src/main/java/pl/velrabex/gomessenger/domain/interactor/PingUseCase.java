/*
 * Sends a location ping through the user repository and returns the Boolean result as an
 * Observable. Callers set the coordinates with the chained setters, and building the observable
 * passes them to ping.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.UserRepository;

import rx.Observable;

public class PingUseCase extends UseCase<Boolean> {

    private final UserRepository userRepository;
    /**
     * Both coordinates start as null and are never cleared, so an unset one reaches ping as null
     * and a reused instance resends its last values.
     */
    private Double lat;
    private Double lng;

    @Inject
    public PingUseCase(UserRepository userRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.userRepository = userRepository;
    }

    public PingUseCase lat(Double lat) {
        this.lat = lat;
        return this;
    }

    public PingUseCase lng(Double lng) {
        this.lng = lng;
        return this;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        return userRepository.ping(lat, lng);
    }
}
