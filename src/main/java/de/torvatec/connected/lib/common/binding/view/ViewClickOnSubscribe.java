/*
 * Emits one null item per click on a view, since clicks carry no data. The listener lives only
 * between subscription and unsubscription, and both happen on the main thread.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.view.View;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public final class ViewClickOnSubscribe implements Observable.OnSubscribe<Void> {

    private final View view;

    /**
     * @param view the view to track clicks from.
     */
    public ViewClickOnSubscribe(View view) {
        this.view = view;
    }

    @Override
    public void call(final Subscriber<? super Void> subscriber) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: "
                    + Thread.currentThread());
        }

        // The view holds a single click listener, so a second subscription replaces the first
        // one's listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks that arrive after unsubscription but before the cleanup runs on the main
                // thread are dropped here.
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(null);
                }
            }
        });

        subscriber.add(new MainThreadSubscription () {
            @Override
            protected void onUnsubscribe() {
                view.setOnClickListener(null);
            }
        });
    }

}
