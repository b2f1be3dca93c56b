package de.torvatec.connected.lib.calendar.event;

/**
 * Attendee status enum as retrieved from the calendar
 */
public enum AttendeeStatus {
    /**
     * Fallback for any provider status that matches no other constant.
     */
    UNKNOWN,
    ACCEPTED,
    DECLINED,
    INVITED,
    TENTATIVE
}
