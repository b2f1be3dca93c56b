/*
 * Bridges an Android BroadcastReceiver to an RxJava subscriber. Each subscription registers its
 * own receiver, forwards every matching intent as onNext, and unregisters the receiver when the
 * subscriber unsubscribes. Only onNext is ever called, so the stream neither completes nor errors.
 */
package de.torvatec.connected.lib.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;
import rx.Subscriber;

public class BroadcastReceiverOnSubscribe implements Observable.OnSubscribe {

    private Context context;

    private IntentFilter filter;

    public BroadcastReceiverOnSubscribe(Context context, IntentFilter intentFilter) {
        this.context = context;
        this.filter = intentFilter;
    }

    @Override
    public void call(Object o) {
        // The raw OnSubscribe passes in an untyped subscriber, and this cast assumes it accepts
        // Intents.
        subscribeReceiver((Subscriber) o);
    }

    public void subscribeReceiver(final Subscriber<? super Intent> subscriber) {

        final BroadcastReceiver receiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        subscriber.onNext(intent);
                    }
                };

        // The unregister hook is attached before registering, so unsubscribing at any later point
        // removes the receiver from the same context field it was registered with.
        subscriber.add(
                rx.subscriptions.Subscriptions.create(
                        new rx.functions.Action0() {
                            @Override
                            public void call() {
                                context.unregisterReceiver(receiver);
                            }
                        }));

        context.registerReceiver(receiver, filter);
    }
}
