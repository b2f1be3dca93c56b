/*
 * Maps each scheduler role to a fixed RxJava or RxAndroid scheduler. background,
 * backgroundScheduler and ioScheduler all return Schedulers.io(), and scheduler returns the
 * computation pool. Both computationScheduler and uiScheduler return the Android main thread.
 */
package de.torvatec.connected.lib.common.scheduler;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * {@link SchedulerProvider} backed by the RxJava and RxAndroid schedulers.
 */
public class SchedulerProviderImpl implements SchedulerProvider {

    @Override
    public Scheduler background() {
        return Schedulers.io();
    }

    @Override
    public Scheduler backgroundScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler computationScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler ioScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler scheduler() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler uiScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
