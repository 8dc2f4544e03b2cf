/*
 * Holds a team value, the text, a hash and coordinates for a CommonRepository.messageSentTeam
 * call. Callers set them through chained setters, and buildUseCaseObservable forwards them to an
 * observable of MessageTeam lists. The executors go to the UseCase base.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.UseCase;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class MessageSentTeamUseCase extends UseCase<List<MessageTeam>> {
    private final CommonRepository commonRepository;
    /**
     * Null until set; together with lat and lng (0.0 until set), these values persist on the
     * instance between builds.
     */
    private String pokemonTeam, message, hash;
    private double lat, lng;

    @Inject
    public MessageSentTeamUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    /**
     * Returns this so it chains with the other setters, for example
     * pokemonTeam(t).message(text).lat(1.0).
     */
    public MessageSentTeamUseCase pokemonTeam(String pokemonTeam) {
        this.pokemonTeam = pokemonTeam;
        return this;
    }

    public MessageSentTeamUseCase message(String message) {
        this.message = message;
        return this;
    }

    public MessageSentTeamUseCase hash(String hash) {
        this.hash = hash;
        return this;
    }

    public MessageSentTeamUseCase lat(double lat) {
        this.lat = lat;
        return this;
    }

    public MessageSentTeamUseCase lng(double lng) {
        this.lng = lng;
        return this;
    }

    @Override protected Observable<List<MessageTeam>> buildUseCaseObservable() {
        // The repository takes message before pokemonTeam, unlike the field order, so reordering
        // these arguments would swap the two strings silently.
        return commonRepository.messageSentTeam(message, pokemonTeam, hash, lat, lng);
    }
}
