/*
 * Decides whether a thrown error is a vehicle-list failure reporting a missing user id, by
 * checking its status code and error message against two known server responses.
 */
package de.torvatec.connected.lib.errors;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleListException;

/**
 * Class holding helper methods to evaluate thrown errors.
 */
public class RemoteErrorChecker {

    public static boolean isUserIdMissing(@NonNull Throwable throwable) {
        if (throwable instanceof VehicleListException) {
            // Only a VehicleListException carries a status code and error message; either of the
            // two accepted messages is enough.
            return matchesShortMessage((VehicleListException) throwable) || matchesLongMessage((VehicleListException) throwable);
        }
        return false;
    }

    private static boolean matchesShortMessage(@NonNull VehicleListException exception) {
        // Both checks need status 500; the text must match exactly apart from case, and a null
        // message gives false because the constant is the receiver.
        return exception.getStatusCode() == 500 && "(SmartPhoneUtil-A-101) Mandatory parameter(s) missed or blank: userId.".equalsIgnoreCase(exception.getErrorMessage());
    }

    private static boolean matchesLongMessage(@NonNull VehicleListException exception) {
        return exception.getStatusCode() == 500 && "(SmartPhoneUtil-A-101) Mandatory parameter(s) missed or blank: (B2V-SEC-A-101) Mandatory parameter(s) missed or blank: userId, loginName.".equalsIgnoreCase(exception.getErrorMessage());
    }
}
