/*
 * Sends a team message with text, a hash, coordinates and a Pokemon for a pokemonTeam value
 * through the common repository. It returns a list of team messages as an rx Observable. The
 * chained setters each store one field and return this, and the build step reads all six when it
 * runs.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessageTeam;
import pl.velrabex.gomessenger.domain.Pokemon;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.UseCase;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class MessageImageSentTeamUseCase extends UseCase<List<MessageTeam>> {

    private final CommonRepository commonRepository;

    //input parameters
    private String pokemonTeam;
    /**
     * If unset, the strings and pokemon go out as null and the coordinates as 0.0.
     */
    private String message;
    private String hash;
    private double lat;
    private double lng;
    private Pokemon pokemon;

    @Inject
    public MessageImageSentTeamUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    public MessageImageSentTeamUseCase pokemonTeam(final String pokemonTeam) {
        this.pokemonTeam = pokemonTeam;
        return this;
    }

    public MessageImageSentTeamUseCase message(final String message) {
        this.message = message;
        return this;
    }

    public MessageImageSentTeamUseCase hash(final String hash) {
        this.hash = hash;
        return this;
    }

    public MessageImageSentTeamUseCase lat(final double lat) {
        this.lat = lat;
        return this;
    }

    public MessageImageSentTeamUseCase lng(final double lng) {
        this.lng = lng;
        return this;
    }

    public MessageImageSentTeamUseCase pokemon(final Pokemon pokemon) {
        this.pokemon = pokemon;
        return this;
    }

    @Override
    protected Observable<List<MessageTeam>> buildUseCaseObservable() {
        // pokemonTeam is declared first among the inputs but passed second, after message, so the
        // order is message, pokemonTeam, hash, lat, lng, pokemon. Since both are Strings, swapping
        // them here would compile without error and silently exchange the two values.
        return this.commonRepository.messageSentTeam(message, pokemonTeam, hash, lat, lng, pokemon);
    }
}
