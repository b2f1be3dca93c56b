/*
 * Two constants that tell basic phone telemetry apart from in-car telemetry.
 */
package de.torvatec.connected.lib.telemetry.events;

public enum EventType
{
    BASIC_PHONE_TELEMETRY_EVENT,
    IN_CAR_TELEMETRY_EVENT
}
