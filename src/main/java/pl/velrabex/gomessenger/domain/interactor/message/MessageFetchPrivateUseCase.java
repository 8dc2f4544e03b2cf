/*
 * Fetches a page of private messages for a given friendId from the common repository, as an rx
 * Observable of a list. Each setter stores one value and returns this for chaining. The build step
 * reads the fields only when it runs, so the setters must come first.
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

public class MessageFetchPrivateUseCase extends UseCase<List<MessagePrivate>> {

    private final CommonRepository commonRepository;

    //input parameters
    private int offset;
    /**
     * Unset ints stay 0, so leaving out friendId sends friend id 0 rather than failing.
     */
    private int limit;
    private int friendId;
    private int timeStamp;

    @Inject
    public MessageFetchPrivateUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    public MessageFetchPrivateUseCase offset(final int offset) {
        this.offset = offset;
        return this;
    }

    public MessageFetchPrivateUseCase limit(final int limit) {
        this.limit = limit;
        return this;
    }

    public MessageFetchPrivateUseCase friendId(final int friendId) {
        this.friendId = friendId;
        return this;
    }

    public MessageFetchPrivateUseCase timeStamp(final int timeStamp) {
        this.timeStamp = timeStamp;
        return this;
    }

    @Override
    protected Observable<List<MessagePrivate>> buildUseCaseObservable() {
        // The arguments run offset, limit, friendId, timeStamp. For example,
        // friendId(7).offset(0).limit(30) sends 0, 30, 7 and the default timeStamp 0.
        return this.commonRepository.messageFetchPrivate(offset, limit, friendId, timeStamp);
    }
}
