/*
 * Asks the common repository whether the app version is up to date and exposes the answer as an
 * Observable of Boolean. The executor and post-execution thread go straight to the UseCase base
 * class, and the use case needs no input of its own.
 */
package pl.velrabex.gomessenger.domain.interactor;

import javax.inject.Inject;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;
import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;
import pl.velrabex.gomessenger.domain.repository.CommonRepository;

import rx.Observable;

public class MinimalVersionAppUseCase extends UseCase<Boolean> {

    private final CommonRepository commonRepository;

    @Inject
    public MinimalVersionAppUseCase(CommonRepository commonRepository, ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
        super(threadExecutor, postExecutionThread);
        this.commonRepository = commonRepository;
    }

    @Override
    protected Observable<Boolean> buildUseCaseObservable() {
        return commonRepository.versionIsUpToDate();
    }
}
