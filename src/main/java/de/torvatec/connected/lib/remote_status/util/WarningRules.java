/*
 * Contract for building and colouring a vehicle's warning list, implemented by WarningListFilter,
 * whose Severity enum supplies the colours.
 */
package de.torvatec.connected.lib.remote_status.util;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.e.CcmMessage;

import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.util.List;

public interface WarningRules {

    @NonNull List<CcmMessage> filter(@Nullable List<CcmMessage> ccmMessages, @NonNull Vehicle vehicle);

    @NonNull WarningListFilter.Severity colorOf(@Nullable Integer ccmId);

    @NonNull
    int[] getItemCodes();
}
