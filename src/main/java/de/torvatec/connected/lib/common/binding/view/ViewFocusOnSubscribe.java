/*
 * Emits true when a view gains focus and false when it loses it. Subscribing must happen on the
 * main thread and unsubscribing removes the focus listener again.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class ViewFocusOnSubscribe implements Observable.OnSubscribe<Boolean> {

    private final View view;

    public ViewFocusOnSubscribe(@NonNull View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: "
                    + Thread.currentThread());
        }

        this.view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Because this listener takes the view's single focus-listener slot, a view that
                // itself implements OnFocusChangeListener is called first, so its own handling
                // still runs before the value is emitted.
                if (view instanceof View.OnFocusChangeListener) {
                    ((View.OnFocusChangeListener) view).onFocusChange(view, hasFocus);
                }

                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(hasFocus);
                }
            }
        });

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                // Qualified with the outer class because the callback's parameter, also named
                // view, shadows the field in the inner scope.
                ViewFocusOnSubscribe.this.view.setOnFocusChangeListener(null);
            }
        });
    }

}
