package de.torvatec.connected.lib.connectivity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import rx.e_2;

public class BroadcastIntents {

    /**
     * Wraps a BroadcastReceiverOnSubscribe, which registers one receiver per call.
     */
    public static e_2<Intent> observe(Context context, IntentFilter intentFilter) {
        return e_2.a(new BroadcastReceiverOnSubscribe(context, intentFilter));
    }
}
