/*
 * Requests a page of global messages from the common repository as an rx Observable of a list.
 * Callers chain the setters, and each one stores one value and returns the same instance. The
 * build step reads all five fields at the moment it runs. The instance is mutable, so reusing it
 * keeps earlier values unless they are set again.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessageGlobal;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.UseCase;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class MessageFetchGlobalUseCase extends UseCase<List<MessageGlobal>> {

    private final CommonRepository commonRepository;
    //input parameters
    private int offset;
    /**
     * Fields that are never set keep Java defaults, so a bare instance sends offset 0, limit 0,
     * timeStamp 0 and coordinates 0.0, 0.0.
     */
    private int limit;
    private int timeStamp;
    private double lat;
    private double lng;

    @Inject
    public MessageFetchGlobalUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    public MessageFetchGlobalUseCase offset(final int offset) {
        this.offset = offset;
        return this;
    }

    public MessageFetchGlobalUseCase limit(final int limit) {
        this.limit = limit;
        return this;
    }

    public MessageFetchGlobalUseCase timeStamp(final int timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    public MessageFetchGlobalUseCase lat(final double lat) {
        this.lat = lat;
        return this;
    }

    public MessageFetchGlobalUseCase lng(final double lng) {
        this.lng = lng;
        return this;
    }

    @Override
    protected Observable<List<MessageGlobal>> buildUseCaseObservable() {
        // The order is offset, limit, timeStamp, lat, lng, so offset(20).limit(10) arrives as 20
        // and 10 in the first two slots.
        return this.commonRepository.messageFetchGlobal(offset, limit, timeStamp, lat, lng);
    }
}
