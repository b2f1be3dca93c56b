/*
 * Combines an Observable of widget values, produced by the given OnSubscribe, with an Observer
 * that forwards incoming values to a delegate, so one object can be both subscribed to and bound
 * as a sink.
 */
package de.torvatec.connected.lib.common.binding;

import android.support.annotation.NonNull;

import rx.Observable;
import rx.Observer;

public class ControlProperty<PropertyType> extends Observable<PropertyType> implements Observer
        <PropertyType> {
    private
    @NonNull
    Observer<PropertyType> delegate;

    public ControlProperty(@NonNull Observable.OnSubscribe<PropertyType> onSubscribe,
                           @NonNull Observer<PropertyType> delegate) {
        super(onSubscribe);
        this.delegate = delegate;
    }

    @Override
    public void onCompleted() {
        delegate.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        // The delegate never sees errors; they are rethrown wrapped, so the exception surfaces in
        // whatever called onError.
        throw new RuntimeException("ControlProperty binding error", e);
    }

    @Override
    public void onNext(PropertyType s) {
        delegate.onNext(s);
    }
}
