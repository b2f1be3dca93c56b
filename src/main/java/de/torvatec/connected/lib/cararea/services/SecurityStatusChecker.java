/*
 * Judges from a stored VehicleStatus whether the car is safely closed and whether it is moving.
 */
package de.torvatec.connected.lib.cararea.services;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.e.ChargingEventType;
import com.torvatec.remote.remoteCommunication.b.c.e.DoorLockState;
import com.torvatec.remote.remoteCommunication.b.c.e.DoorState;

public class SecurityStatusChecker implements SecurityStatusSource {
    /**
     * This stays null until setState is called, and every query dereferences it, so calling a
     * query first throws NullPointerException.
     */
    private VehicleStatus status;

    @Override
    public void setState(@NonNull VehicleStatus status) {
        this.status = status;
    }

    @Override
    public boolean isSafe() {
        // Safe needs all counted doors CLOSED and a lock state of SECURED or LOCKED. Any other
        // lock state, including null, gives false.
        return allClosedAndSecured() && (isSecured(this.status.getDoorLockState()) || isLocked(this.status.getDoorLockState()));
    }

    @Override
    public boolean isMoving() {
        return ChargingEventType.VEHICLE_MOVING == this.status.getUpdateReason();
    }

    public boolean hasExtendedInfo() {
        // Rear doors count only when both rear door states are non-null. If either one is missing,
        // the check falls back to the front doors.
        return (this.status.getPassengerRearDoor() == null || this.status.getDriverRearDoor() == null) ? false : true;
    }

    public boolean allClosedAndSecured() {
        boolean closedAndSecured = false;
        if (hasExtendedInfo()) {
            // A null door state is not CLOSED, so a missing front door reading always makes the
            // result false.
            if (isClosed(this.status.getDriverFrontDoor()) && isClosed(this.status.getPassengerFrontDoor()) && isClosed(this.status.getDriverRearDoor()) && isClosed(this.status.getPassengerRearDoor())) {
                closedAndSecured = true;
            }
        } else if (isClosed(this.status.getDriverFrontDoor()) && isClosed(this.status.getPassengerFrontDoor())) {
            closedAndSecured = true;
        }
        return closedAndSecured;
    }

    private boolean isClosed(DoorState state) {
        return DoorState.CLOSED == state;
    }

    private boolean isSecured(DoorLockState state) {
        return DoorLockState.SECURED.equals(state);
    }

    private boolean isLocked(DoorLockState state) {
        return DoorLockState.LOCKED.equals(state);
    }
}
