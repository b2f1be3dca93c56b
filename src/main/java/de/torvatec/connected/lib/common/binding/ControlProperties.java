/*
 * Builds a two-way ControlProperty from an OnSubscribe that reads a widget and an Action1 that
 * writes to it, adapting the action into an Observer.
 */
package de.torvatec.connected.lib.common.binding;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.Observer;
import rx.functions.Action1;

public class ControlProperties {

    public static <T> ControlProperty<T> create(@NonNull Observable.OnSubscribe<T> onSubscribe,
                                                @NonNull final Action1<T> action) {
        // Values pushed into the property reach the action through onNext. Completion is ignored
        // and an error is rethrown wrapped in a RuntimeException.
        final Observer<T> f2 = new Observer<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                throw new RuntimeException("Binding error to interface", e);
            }

            @Override
            public void onNext(T t) {
                action.call(t);
            }
        };
        return new ControlProperty<>(onSubscribe, f2);
    }
}
