/*
 * Carries the parameters for one CommonRepository.messageSentGlobal call. Callers set the text,
 * hash and coordinates through chained setters, and buildUseCaseObservable passes them to the
 * repository, which returns an observable of MessageGlobal lists. The injected executors are
 * handed to the UseCase base class.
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

public class MessageSentGlobalUseCase extends UseCase<List<MessageGlobal>> {
    private final CommonRepository commonRepository;
    /**
     * Strings stay null if their setter is never called; the values persist on the instance across
     * builds.
     */
    private String message, hash;
    /**
     * Default to 0.0 when unset, so a missing coordinate is sent as zero rather than left out.
     */
    private double lat, lng;

    @Inject
    public MessageSentGlobalUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    /**
     * Each setter returns this so calls can be chained, as in
     * message(text).hash(h).lat(1.5).lng(2.5).
     */
    public MessageSentGlobalUseCase message(String message) {
        this.message = message;
        return this;
    }

    public MessageSentGlobalUseCase hash(String hash) {
        this.hash = hash;
        return this;
    }

    public MessageSentGlobalUseCase lat(double lat) {
        this.lat = lat;
        return this;
    }

    public MessageSentGlobalUseCase lng(double lng) {
        this.lng = lng;
        return this;
    }

    /**
     * Reads the fields at the moment it runs, so setters called later affect only later builds.
     * The argument order is message, hash, lat, lng.
     */
    @Override protected Observable<List<MessageGlobal>> buildUseCaseObservable() {
        return commonRepository.messageSentGlobal(message, hash, lat, lng);
    }
}
