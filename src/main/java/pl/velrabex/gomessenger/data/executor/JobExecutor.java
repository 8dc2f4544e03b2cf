/*
 * Runs submitted jobs on a cached thread pool. It adds threads as needed and reuses idle ones, so
 * a job never waits in a queue behind other jobs.
 */
package pl.velrabex.gomessenger.data.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.velrabex.gomessenger.domain.executor.ThreadExecutor;

/**
 * Runs use cases on a pool of background threads.
 */
@Singleton
public class JobExecutor implements ThreadExecutor {

    /**
     * One pool per JobExecutor object, created with the object and never shut down here.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    @Inject
    public JobExecutor() {
    }

    @Override
    public void execute(Runnable runnable) {
        executorService.execute(runnable);
    }
}
