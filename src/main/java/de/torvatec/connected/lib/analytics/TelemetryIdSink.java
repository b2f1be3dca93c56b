package de.torvatec.connected.lib.analytics;

import android.support.annotation.Nullable;

/**
* This interface represents the usid sending interface for a telemetry 'Sink'.
*/

public interface TelemetryIdSink {
    /**
     * Sets the usid of this analytics {@link TelemetryIdSink}.
     *
     * @param usid user id.
     */
    void setUserId(@Nullable String usid);
}
