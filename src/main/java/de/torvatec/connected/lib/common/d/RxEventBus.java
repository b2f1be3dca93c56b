/*
 * Publishes events through one serialized relay, so calls from several threads are delivered one
 * at a time; observeType filters that stream by class, and subscribers receive only events
 * published after they subscribe.
 */
package de.torvatec.connected.lib.common.d;

import com.jakewharton.rxrelay.PublishRelay;
import com.jakewharton.rxrelay.SerializedRelay;

import rx.Observable;

/**
 * Simple implementation for a {@link EventBus} based on a {@link h}.
 */
public class RxEventBus<T> implements EventBus<T> {
    private final SerializedRelay<T, T> bus;

    public RxEventBus() {
        this.bus = PublishRelay.<T>create().toSerialized();
    }

    @Override
    public <E extends T> void publish(E event) {
        bus.call(event);
    }

    @Override
    public <E extends T> Observable<E> observeType(Class<E> aClass) {
        return bus.ofType(aClass);
    }
}
