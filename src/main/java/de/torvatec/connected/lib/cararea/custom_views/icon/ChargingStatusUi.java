/*
 * Translates the remote ChargingState into the labels the car area shows. Each source state has a
 * label of the same name. FULLY_CHARGED_AT has no source state; the presenter picks it itself.
 */
package de.torvatec.connected.lib.cararea.custom_views.icon;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.e.ChargingState;

public enum ChargingStatusUi
{
    CHARGING,
    FULLY_CHARGED_AT,
    WAITING_FOR_CHARGING,
    FINISHED_FULLY_CHARGED,
    NOT_CHARGING,
    FINISHED_NOT_FULL,
    ERROR,
    INVALID;

    /**
     * Maps each source constant to its same-named label, and any constant without a case becomes
     * INVALID. The argument must not be null, because switching on a null enum throws
     * NullPointerException.
     */
    @NonNull
    public static ChargingStatusUi fromChargingStatus(@NonNull ChargingState chargingStatus)
    {
        ChargingStatusUi chargingStatusUi;
        switch (chargingStatus)
        {
            case CHARGING:
                chargingStatusUi = CHARGING;
                break;
            case ERROR:
                chargingStatusUi = ERROR;
                break;
            case FINISHED_FULLY_CHARGED:
                chargingStatusUi = FINISHED_FULLY_CHARGED;
                break;
            case FINISHED_NOT_FULL:
                chargingStatusUi = FINISHED_NOT_FULL;
                break;
            case NOT_CHARGING:
                chargingStatusUi = NOT_CHARGING;
                break;
            case WAITING_FOR_CHARGING:
                chargingStatusUi = WAITING_FOR_CHARGING;
                break;
            case INVALID:
                chargingStatusUi = INVALID;
                break;
            default:
                chargingStatusUi = INVALID;
                break;
        }
        return chargingStatusUi;
    }
}
