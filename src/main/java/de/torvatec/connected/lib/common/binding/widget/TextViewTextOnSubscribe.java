/*
 * Emits a TextView's text as a String, first its current value and then the new text after each
 * change. A TextWatcher is added on subscription from the main thread and removed again on
 * unsubscription.
 */
package de.torvatec.connected.lib.common.binding.widget;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;
import rx.android.MainThreadSubscription;

public class TextViewTextOnSubscribe implements Observable.OnSubscribe<String> {

    private final TextView textView;

    public TextViewTextOnSubscribe(@NonNull TextView view) {
        this.textView = view;
    }

    @Override
    public void call(final Subscriber<? super String> subscriber) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from main thread, not from " + Thread
                    .currentThread());
        }

        final TextWatcher watcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // Unlike the single-slot listeners on views, watchers are added to a list, so several
        // subscriptions can observe the same TextView together.
        this.textView.addTextChangedListener(watcher);

        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                // The same watcher instance must be removed, which is why it is held in a final
                // local.
                TextViewTextOnSubscribe.this.textView.removeTextChangedListener(watcher);
            }
        });

        // Emit initial value
        subscriber.onNext(this.textView.getText().toString());
    }
}
