package de.torvatec.connected.lib.analytics;

import java.util.Map;

/**
 * This interface provides the contract for the analytics Request used
 */

public interface AnalyticsParams {
    /**
     * Creates a parameter map from the event.
     *
     * @return the parameters of an analytical event.
     */
    public Map<String, String> toMap();


}
