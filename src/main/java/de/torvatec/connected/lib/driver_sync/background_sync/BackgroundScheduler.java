package de.torvatec.connected.lib.driver_sync.background_sync;

/**
 * <p>
 * Schedules the background sync.
 * </p>
 */
public interface BackgroundScheduler
{
}
