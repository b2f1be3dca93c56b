/*
 * Gson response wrapper whose remote360Status key fills an ExecutionResponse; fetchRemote360Status
 * unwraps it and fetchRemoteCounter reads its lock time.
 */
package com.torvatec.remote.remoteCommunication.models;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.b.ExecutionResponse;
import com.google.gson.annotations.SerializedName;

public class Remote360StatusResponse {
    @SerializedName("remote360Status")
    public ExecutionResponse remote360Status;

    @NonNull
    public ExecutionResponse getRemote360Status() {
        return remote360Status;
    }
}
