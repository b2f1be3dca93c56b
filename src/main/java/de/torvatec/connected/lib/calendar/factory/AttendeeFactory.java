/*
 * Abstracts building an AttendeeInfo from an email address, display name, relationship code and
 * status, rejecting invalid input with a ValidationException.
 */
package de.torvatec.connected.lib.calendar.factory;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.event.AttendeeStatus;
import de.torvatec.connected.lib.error.validation.ValidationException;

public interface AttendeeFactory {
    AttendeeInfo createAttendee(String emailAddress, String displayName, int relationship, AttendeeStatus status)
            throws ValidationException;

}
