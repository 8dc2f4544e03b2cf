/*
 * Hands use cases the Android main-thread scheduler, so results they deliver through
 * PostExecutionThread are observed on the UI thread.
 */
package pl.velrabex.gomessenger.presentation;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.velrabex.gomessenger.domain.executor.PostExecutionThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Delivers use case results on the Android main thread.
 */
@Singleton
public class UIThread implements PostExecutionThread {

    @Inject
    public UIThread() {
    }

    @Override
    public Scheduler getScheduler() {
        // The scheduler is fetched on every call rather than kept in a field.
        return AndroidSchedulers.mainThread();
    }
}
