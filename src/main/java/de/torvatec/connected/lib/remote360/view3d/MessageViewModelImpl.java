/*
 * Holds the latest message in a BehaviorRelay and hands it out with subscription on the I/O
 * scheduler and delivery on the computation scheduler.
 */
package de.torvatec.connected.lib.remote360.view3d;

import android.support.annotation.NonNull;

import com.jakewharton.rxrelay.BehaviorRelay;

import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import rx.Observable;

/**
 * Implementation of {@link MessageViewModel}.
 */
public class MessageViewModelImpl implements MessageViewModel {

    private BehaviorRelay<String> messageSubject = BehaviorRelay.create();
    private final SchedulerProvider schedulers;

    /**
     * Constructor.
     *
     * @param schedulers used for scheduling threads
     */
    public MessageViewModelImpl(SchedulerProvider schedulers) {
        this.schedulers = schedulers;
    }

    @Override
    public void setMessage(@NonNull String message) {
        messageSubject.call(message);
    }

    @Override
    public Observable<String> getMessage() {
        // Because the relay replays its last value, a subscriber that arrives after setMessage
        // still receives the most recent message.
        return messageSubject.asObservable()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }
}
