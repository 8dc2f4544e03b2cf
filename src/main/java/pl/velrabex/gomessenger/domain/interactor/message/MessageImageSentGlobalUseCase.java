/*
 * Sends a global message with a text, a hash, coordinates and a Pokemon through the common
 * repository, and yields a list of global messages as an rx Observable. Callers chain the setters,
 * each of which returns this. The build step reads the five fields when it runs, so all values
 * must be set first.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.Pokemon;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.UseCase;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class MessageImageSentGlobalUseCase extends UseCase<List<MessageGlobal>> {

    private final CommonRepository commonRepository;

    //input parameters
    private String message;
    /**
     * When their setters are skipped, the strings and pokemon default to null and the coordinates
     * to 0.0. These defaults are passed on unchanged.
     */
    private String hash;
    private double lat;
    private double lng;
    private Pokemon pokemon;

    @Inject
    public MessageImageSentGlobalUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    public MessageImageSentGlobalUseCase message(final String message) {
        this.message = message;
        return this;
    }

    public MessageImageSentGlobalUseCase hash(final String hash) {
        this.hash = hash;
        return this;
    }

    public MessageImageSentGlobalUseCase lat(final double lat) {
        this.lat = lat;
        return this;
    }

    public MessageImageSentGlobalUseCase lng(final double lng) {
        this.lng = lng;
        return this;
    }

    public MessageImageSentGlobalUseCase pokemon(final Pokemon pokemon) {
        this.pokemon = pokemon;
        return this;
    }

    @Override
    protected Observable<List<MessageGlobal>> buildUseCaseObservable() {
        // The order is message, hash, lat, lng, pokemon, and messageSentGlobal is the repository
        // call used.
        return this.commonRepository.messageSentGlobal(message, hash, lat, lng, pokemon);
    }
}
