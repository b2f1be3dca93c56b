package de.torvatec.connected.lib.calendar.sync;

/**
 * Marker interface to denote a calendar sync trigger service.
 *
 */

public interface CalendarSyncTrigger {
}
