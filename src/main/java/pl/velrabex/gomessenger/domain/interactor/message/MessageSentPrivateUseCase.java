/*
 * Holds the friend id, text and hash for a CommonRepository.messageSentPrivate call. Chained
 * setters store the values, and buildUseCaseObservable forwards them to an observable of
 * MessagePrivate lists. The executors go to the UseCase base.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.UseCase;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class MessageSentPrivateUseCase extends UseCase<List<MessagePrivate>> {
    private final CommonRepository commonRepository;
    private String message, hash;
    /**
     * Defaults to 0 when friendId() is never called; message and hash default to null.
     */
    private int friendId;

    @Inject
    public MessageSentPrivateUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    /**
     * Returns this for chaining, for example friendId(7).message(text).hash(h).
     */
    public MessageSentPrivateUseCase friendId(int friendId) {
        this.friendId = friendId;
        return this;
    }

    public MessageSentPrivateUseCase message(String message) {
        this.message = message;
        return this;
    }

    public MessageSentPrivateUseCase hash(String hash) {
        this.hash = hash;
        return this;
    }

    /**
     * Passes the arguments as friendId, message, hash, reading them when called, so setters must
     * run before the observable is built.
     */
    @Override protected Observable<List<MessagePrivate>> buildUseCaseObservable() {
        return commonRepository.messageSentPrivate(friendId, message, hash);
    }
}
