/*
 * Fetches a page of team messages for a pokemonTeam value and a location from the common
 * repository, as an rx Observable of a list. The setters store single values and return this, so
 * calls can chain. The build step reads the fields when it runs.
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

public class MessageFetchTeamUseCase extends UseCase<List<MessageTeam>> {

    private final CommonRepository commonRepository;
    //input parameters
    private int friendId;
    /**
     * If no setters are called, the ints go out as 0 and the coordinates as 0.0, 0.0.
     */
    private int offset;
    private int limit;
    private String pokemonTeam;
    private int timeStamp;
    private double lat;
    private double lng;

    @Inject
    public MessageFetchTeamUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    public MessageFetchTeamUseCase offset(final int offset) {
        this.offset = offset;
        return this;
    }

    public MessageFetchTeamUseCase limit(final int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * If left unset, pokemonTeam reaches the repository as null.
     */
    public MessageFetchTeamUseCase pokemonTeam(final String pokemonTeam) {
        this.pokemonTeam = pokemonTeam;
        return this;
    }

    public MessageFetchTeamUseCase timeStamp(final int timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public MessageFetchTeamUseCase lat(final double lat) {
        this.lat = lat;
        return this;
    }

    public MessageFetchTeamUseCase lng(final double lng) {
        this.lng = lng;
        return this;
    }

    @Override
    protected Observable<List<MessageTeam>> buildUseCaseObservable() {
        // The argument order is offset, limit, pokemonTeam, timeStamp, lat, lng. For instance,
        // lat(52.2).lng(21.0) fills the last two slots with 52.2 and 21.0.
        return this.commonRepository.messageFetchTeam(offset, limit, pokemonTeam, timeStamp, lat, lng);
    }
}
