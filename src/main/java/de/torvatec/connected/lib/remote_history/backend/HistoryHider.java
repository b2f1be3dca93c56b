package de.torvatec.connected.lib.remote_history.backend;

import android.support.annotation.NonNull;

/**
 * Both methods return nothing, so success or failure never reaches the caller.
 */
public interface HistoryHider {
    /**
        Hides the service execution history of all cached vehicles on the backend.
     */
    void hideAllHistory();

    /**
        Hides the service execution history of the vehicle with the given VIN on the backend.
     */
    void hideHistory(@NonNull String vin);
}
