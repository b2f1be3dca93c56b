package de.torvatec.connected.lib.common.d;

import com.a.b.c_2;
import com.a.b.h;

import rx.e_2;

/**
 * Simple implementation for a {@link EventBus} based on a {@link h}.
 */
public class RxEventBus<T> implements EventBus<T> {
    private final h<T, T> bus;

    /**
     * Each instance has its own bus, so publishers and observers must share the same RxEventBus.
     */
    public RxEventBus() {
        this.bus = c_2.<T>a().e();
    }

    @Override
    public <E extends T> void publish(E event) {
        bus.call(event);
    }

    @Override
    public <E extends T> e_2<E> observeType(Class<E> aClass) {
        return bus.b(aClass);
    }
}
