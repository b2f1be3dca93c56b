package de.torvatec.connected.lib.calendar.event;

import android.support.annotation.Nullable;

/**
 * This is an interface representing an Attendee that can be added as part of
 * the trip details
 */
public interface AttendeeInfo {

    /**
     * Both values may be null, so callers must check them before use.
     */
    @Nullable
    String getName();

    @Nullable
    String getEmail();

}
