package com.torvatec.remote.remoteCommunication.errors.vehicle;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.errors.ErrorResponse;

/**
 * Error of the vehicle list call; the message is the description of the error body.
 */
public class VehicleListException extends ErrorResponse {

    @NonNull
    public String getErrorMessage() {
        return getDescription();
    }
}
