package de.torvatec.connected.lib.find_mate.model;

import com.google.gson.annotations.SerializedName;

/**
 * enum to show battery state (OK/NOT_OK/UNKNOWN).
 * <p/>
 * Mapping of the FindMate battery values:
 * - OK - 100, the battery is full / almost full
 * - NOT_OK - 200, 300 or 400, the battery is exhausted / almost exhausted.
 * - UNKNOWN - -1 or any other value
 */
public enum BatteryState {
    /**
     * JSON uses "OK", "NotOK" and "Unknown", not the constant names. Renaming a constant keeps its
     * JSON form.
     */
    @SerializedName(value = "OK")
    OK,
    @SerializedName(value = "NotOK")
    NOT_OK,
    @SerializedName(value = "Unknown")
    UNKNOWN;

    /**
     * get the `BatteryState` from the FindMate battery value.
     *
     * @param batteryState the FindMate battery value
     * @return the state
     */
    public static BatteryState fromFindMateBattery(int batteryState) {
        // Any value not listed falls through to this default. For example, 0 or 150 gives UNKNOWN,
        // the same as -1.
        BatteryState state = UNKNOWN;

        switch (batteryState) {
        case -1:
            state = UNKNOWN;
            break;

        case 100:
            // Battery ok
            state = OK;
            break;

        // Only these three exact values count as low. For example, 250 gives UNKNOWN.
        case 200:
        case 300:
        case 400:
            // Battery low
            state = NOT_OK;
            break;

            default:
                break;
        }

        return state;
    }
}
