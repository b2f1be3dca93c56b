/*
 * Emits the checked radio button id of a RadioGroup each time the selection changes. It follows
 * the same main-thread, install-listener, clear-on-unsubscribe pattern as the other view bindings
 * in this package.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.widget.RadioGroup;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class RadioGroupCheckedOnSubscribe implements Observable.OnSubscribe<Integer> {

    private final RadioGroup radioGroup;

    public RadioGroupCheckedOnSubscribe(@NonNull RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    @Override
    public void call(final Subscriber<? super Integer> subscriber) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main thread. Was: "
                    + Thread.currentThread());
        }

        // Replaces any listener already on the group, so only the newest subscription gets ids.
        // The id comes straight from the platform callback, including the value the group reports
        // when its selection is cleared.
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(checkedId);
                }
            }
        });

        // Clearing with null detaches this subscription's listener.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                radioGroup.setOnCheckedChangeListener(null);
            }
        });
    }
}
