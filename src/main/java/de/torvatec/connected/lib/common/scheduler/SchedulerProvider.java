package de.torvatec.connected.lib.common.scheduler;

import rx.Scheduler;

/**
 * Provides the schedulers on which work is subscribed and observed, so that the threads can be
 * exchanged in one place.
 */
public interface SchedulerProvider {

    /**
     * @return the scheduler for general background work.
     */
    Scheduler background();

    /**
     * @return the scheduler for general background work.
     */
    Scheduler backgroundScheduler();

    /**
     * @return the scheduler on which the callers observe results: their subscribers update views,
     * so it is the main thread.
     */
    Scheduler computationScheduler();

    /**
     * @return the scheduler for blocking input/output work.
     */
    Scheduler ioScheduler();

    /**
     * @return the default scheduler for work that needs no special thread.
     */
    Scheduler scheduler();

    /**
     * @return the scheduler of the main (UI) thread.
     */
    Scheduler uiScheduler();
}
