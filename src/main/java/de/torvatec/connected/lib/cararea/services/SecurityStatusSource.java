/*
 * Stores a vehicle status and answers whether the car is moving or secured.
 */
package de.torvatec.connected.lib.cararea.services;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;

public interface SecurityStatusSource {
    boolean isMoving();

    boolean isSafe();

    void setState(@NonNull VehicleStatus vehicleStatus);
}
