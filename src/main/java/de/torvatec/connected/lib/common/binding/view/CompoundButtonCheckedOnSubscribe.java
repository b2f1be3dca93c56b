/*
 * Turns a CompoundButton's checked-state changes into a stream of Booleans. Subscribing must
 * happen on the main thread, installs a listener that forwards each new state, and unsubscribing
 * clears that listener.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.CompoundButton;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class CompoundButtonCheckedOnSubscribe implements Observable.OnSubscribe<Boolean> {

    private final CompoundButton compoundButton;

    public CompoundButtonCheckedOnSubscribe(@NonNull CompoundButton compoundButton) {
        this.compoundButton = compoundButton;
    }

    @Override
    public void call(final Subscriber<? super Boolean> subscriber) {
        // From any other thread, subscribing throws IllegalStateException before a listener is
        // installed.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: "
                    + Thread.currentThread());
        }

        // Setting the listener replaces any earlier one, so only the latest subscription receives
        // changes. Nothing is emitted until the state next changes.
        this.compoundButton.setOnCheckedChangeListener(new CompoundButton
                .OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(isChecked);
                }
            }
        });

        // MainThreadSubscription runs onUnsubscribe on the main thread, so the listener is cleared
        // there even if unsubscription happens elsewhere.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                compoundButton.setOnCheckedChangeListener(null);
            }
        });
    }
}
