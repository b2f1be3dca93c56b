/*
 * Builds one telemetry event per call for either phone data or car data.
 */
package de.torvatec.connected.lib.telemetry.events;

import de.torvatec.connected.lib.telemetry.model.Event;

public interface EventFactory
{
    Event createPhoneEvent(double lat, double lon, String userId);

    Event createCarEvent(double lat, double lon, String userId, String vin, boolean tripStart, boolean tripEnd);
}
