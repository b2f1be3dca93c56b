/*
 * Turns broadcasts that match a filter into an Observable of Intents. Each subscriber gets its own
 * receiver.
 */
package de.torvatec.connected.lib.connectivity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.Observable;

public class BroadcastIntents {

    public static Observable<Intent> observe(Context context, IntentFilter intentFilter) {
        return Observable.create(new BroadcastReceiverOnSubscribe(context, intentFilter));
    }
}
