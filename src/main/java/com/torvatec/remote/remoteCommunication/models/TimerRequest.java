/*
 * Gson request body holding TimerSettings under the key timer; the no-argument constructor leaves
 * timer null, the other takes a non-null value.
 */
package com.torvatec.remote.remoteCommunication.models;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.c.TimerSettings;
import com.google.gson.annotations.SerializedName;

public final class TimerRequest {

    @SerializedName("timer")
    private TimerSettings timer;

    public TimerRequest() {
    }

    public TimerRequest(@NonNull final TimerSettings timer) {
        this.timer = timer;
    }
}
