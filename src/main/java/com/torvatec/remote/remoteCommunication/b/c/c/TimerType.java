/*
 * Timer positions, written and read by Gson under their own names TIMER1 and TIMER2.
 */
package com.torvatec.remote.remoteCommunication.b.c.c;

import com.google.gson.annotations.SerializedName;

public enum TimerType {
    @SerializedName("TIMER1")
    TIMER1, @SerializedName("TIMER2")
    TIMER2
}
