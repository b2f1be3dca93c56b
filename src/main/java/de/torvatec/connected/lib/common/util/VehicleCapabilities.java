/*
 * Declares queries on a Vehicle, most returning a boolean, plus one returning a TimerType and one
 * checking a VehicleType against a SafeHMIType. It holds no state and fixes no order of calls;
 * every answer comes from an implementing class.
 */
package de.torvatec.connected.lib.common.util;

import android.support.annotation.NonNull;

import com.sysalio.connected.car.data.VehicleType;

import com.torvatec.remote.remoteCommunication.model.Vehicle;
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.remote_services.model.TimerType;

public interface VehicleCapabilities {

    /**
     * Vehicle parameters carry no nullness annotation, unlike the two in the HMI check.
     */
    boolean isLocked(Vehicle vehicle);

    boolean isUnlocked(Vehicle vehicle);

    boolean isActive(Vehicle vehicle);

    boolean isPending(Vehicle vehicle);

    /**
     * Despite its get prefix this returns a boolean, like the is-queries around it.
     */
    boolean getRemoteServiceStatus(Vehicle vehicle);

    boolean isEnabled(Vehicle vehicle);

    boolean isConnected(Vehicle vehicle);

    boolean isExpired(Vehicle vehicle);

    boolean isValid(Vehicle vehicle);

    boolean isAllowed(Vehicle vehicle);

    boolean isRequired(Vehicle vehicle);

    boolean isSupported(Vehicle vehicle);

    boolean isVisible(Vehicle vehicle);

    boolean isReady(Vehicle vehicle);

    boolean isFailed(Vehicle vehicle);

    /**
     * The only query without a Vehicle argument; both parameters are marked non-null, so callers
     * must not pass null.
     */
    boolean isHmiCompatible(@NonNull VehicleType type, @NonNull SafeHMIType safeHMIType);

    boolean isSent(Vehicle vehicle);

    boolean isRetryable(Vehicle vehicle);

    boolean isCancelled(Vehicle vehicle);

    boolean isCompleted(Vehicle vehicle);

    /**
     * The one query that yields a TimerType instead of a boolean; nothing here says whether it may
     * return null.
     */
    TimerType getRemoteState(Vehicle vehicle);

    boolean isSuccessful(Vehicle vehicle);

    boolean isTimedOut(Vehicle vehicle);

    boolean isRejected(Vehicle vehicle);

    boolean isQueued(Vehicle vehicle);

    boolean isReceived(Vehicle vehicle);

    boolean isAcknowledged(Vehicle vehicle);

    boolean isProcessed(Vehicle vehicle);

    boolean isStarted(Vehicle vehicle);

    boolean isStopped(Vehicle vehicle);

    boolean isPaused(Vehicle vehicle);

    boolean isResumed(Vehicle vehicle);

    boolean isAborted(Vehicle vehicle);

    boolean isRecorded(Vehicle vehicle);

    boolean isSynced(Vehicle vehicle);

    boolean isStored(Vehicle vehicle);

    boolean isFiltered(Vehicle vehicle);

    boolean isCached(Vehicle vehicle);

    boolean isMarked(Vehicle vehicle);

    boolean isHidden(Vehicle vehicle);

    boolean isShared(Vehicle vehicle);

    boolean isArchived(Vehicle vehicle);
}
