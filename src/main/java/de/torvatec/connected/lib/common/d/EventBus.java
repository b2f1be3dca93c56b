package de.torvatec.connected.lib.common.d;

import rx.Observable;

/**
 * This defines a simple bus interface. You can publish and observe events by type.
 */
public interface EventBus<T> {

    <E extends T> void publish(E event);

    <E extends T> Observable<E> observeType(Class<E> aClass);
}
