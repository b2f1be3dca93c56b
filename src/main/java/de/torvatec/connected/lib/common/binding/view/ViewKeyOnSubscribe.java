/*
 * Streams every raw key event from a view that is a TextView. This includes both key-down and
 * key-up events, unfiltered.
 */
package de.torvatec.connected.lib.common.binding.view;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import rx.Observable;
import rx.Subscriber;

public class ViewKeyOnSubscribe implements Observable.OnSubscribe<KeyEvent> {

    private TextView textView;

    public ViewKeyOnSubscribe(@NonNull View view) {
        // The cast happens at construction, so passing a View that is not a TextView throws
        // ClassCastException before any subscription.
        textView = (TextView)view;
    }

    @Override
    public void call(final Subscriber<? super KeyEvent> subscriber) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("Must be called from the main " +
                    "thread. Was: " + Thread.currentThread());
        }

        textView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                subscriber.onNext(keyEvent);
                // Returning false leaves the event unconsumed, so the view's normal key handling
                // still runs after the event is emitted.
                return false;
            }
        });
    }
}
