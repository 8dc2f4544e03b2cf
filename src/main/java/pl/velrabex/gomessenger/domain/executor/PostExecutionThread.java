/*
 * Supplies an RxJava Scheduler; each implementation picks the thread behind it.
 */
package pl.velrabex.gomessenger.domain.executor;

import rx.Scheduler;

public interface PostExecutionThread {

    Scheduler getScheduler();
}
