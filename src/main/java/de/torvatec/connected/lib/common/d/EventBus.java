package de.torvatec.connected.lib.common.d;

import rx.e_2;

/**
 * This defines a simple bus interface. You can publish and observe events by type.
 */
public interface EventBus<T> {

    <E extends T> void publish(E event);

    <E extends T> e_2<E> observeType(Class<E> aClass);
}
