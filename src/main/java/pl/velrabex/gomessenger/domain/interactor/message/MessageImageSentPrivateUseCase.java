/*
 * Sends a private message to one friendId with text, a hash and a Pokemon via the common
 * repository, and returns a list of private messages as an rx Observable. Each setter stores one
 * value and returns this. The build step reads the four fields only when it runs.
 */
package pl.velrabex.gomessenger.domain.interactor.message;

import java.util.List;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.MessagePrivate;
import pl.velrabex.gomessenger.domain.Pokemon;
import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.interactor.UseCase;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class MessageImageSentPrivateUseCase extends UseCase<List<MessagePrivate>> {

    private final CommonRepository commonRepository;

    //input parameters
    private int friendId;
    /**
     * Skipped setters leave friendId at 0 and message, hash and pokemon at null, and these go to
     * the repository unchanged.
     */
    private String message;
    private String hash;
    private Pokemon pokemon;

    @Inject
    public MessageImageSentPrivateUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    public MessageImageSentPrivateUseCase friendId(final int friendId) {
        this.friendId = friendId;
        return this;
    }

    public MessageImageSentPrivateUseCase message(final String message) {
        this.message = message;
        return this;
    }

    public MessageImageSentPrivateUseCase hash(final String hash) {
        this.hash = hash;
        return this;
    }

    public MessageImageSentPrivateUseCase pokemon(final Pokemon pokemon) {
        this.pokemon = pokemon;
        return this;
    }

    @Override
    protected Observable<List<MessagePrivate>> buildUseCaseObservable() {
        // The argument order is friendId, message, hash, pokemon, so friendId(12).message("hi")
        // sends 12 first and then the text.
        return this.commonRepository.messageSentPrivate(friendId, message, hash, pokemon);
    }
}
