/*
 * Start and stop hooks for a component that sends telemetry.
 */
package de.torvatec.connected.lib.telemetry.tracking;

public interface TelemetryTracker
{
    void start();

    void stop();
}
