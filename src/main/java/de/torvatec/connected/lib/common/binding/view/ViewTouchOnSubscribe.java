/*
 * Emits every MotionEvent delivered to a view while a subscription is active. The touch listener
 * is installed on the main thread and removed when the subscription ends.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class ViewTouchOnSubscribe implements Observable.OnSubscribe<MotionEvent> {

    /**
     * Package-private rather than private, unlike the view field in the other OnSubscribe classes
     * here.
     */
    final View view;

    public ViewTouchOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super MotionEvent> subscriber) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: "
                    + Thread.currentThread());
        }

        // Replaces any touch listener already on the view, so only one subscription at a time
        // receives events.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, @NonNull MotionEvent event) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(event);
                }
                // Returning true consumes every touch even after unsubscription, so the view's own
                // onTouchEvent is skipped unless the subscriber calls it, as
                // ViewObservables.touches does.
                return true;
            }
        });

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                view.setOnTouchListener(null);
            }
        });
    }
}
