/*
 * Maps the library's proximity state onto the app's range state. isInConnectionState groups the
 * two states that count as connected.
 */
package de.torvatec.connected.lib.find_mate.model;

import com.bury.findmate.FindMate;

public enum RangeState {
    UNKNOWN,
    OUT_OF_CONNECTION,
    IN_CONNECTION,
    IN_RANGE;

    public static RangeState fromFindMateState(FindMate.ProximityState findMateState) {
        RangeState rangeState = UNKNOWN;

        // A null input skips the switch and yields UNKNOWN.
        if (findMateState != null) {
            switch(findMateState) {
                case IN_RANGE:
                    rangeState = IN_RANGE;
                    break;
                // Library OUT_OF_RANGE becomes IN_CONNECTION, so isInConnectionState is true for
                // it; only OUT_OF_CONNECTION and UNKNOWN report false.
                case OUT_OF_RANGE:
                    rangeState = IN_CONNECTION;
                    break;
                case OUT_OF_CONNECTION:
                    rangeState = OUT_OF_CONNECTION;
                    break;
                case UNKNOWN:
                    rangeState = UNKNOWN;
                    break;
            }
        }
        return rangeState;
    }

    public boolean isInConnectionState() {
        return this != RangeState.OUT_OF_CONNECTION && this != RangeState.UNKNOWN;
    }

}
