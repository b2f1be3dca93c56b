/*
 * Builds Attendee objects but checks only the display name; the email address may be null or empty
 * and is passed through unchanged.
 */
package de.torvatec.connected.lib.calendar.factory;

import com.google.common.base.Strings;

import de.torvatec.connected.lib.calendar.event.Attendee;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.event.AttendeeStatus;
import de.torvatec.connected.lib.error.validation.ValidationException;

public class DefaultAttendeeFactory implements AttendeeFactory {

    @Override
    public AttendeeInfo createAttendee(String emailAddress, String displayName, int relationship, AttendeeStatus status)
            throws ValidationException {
        // Strings.isNullOrEmpty treats null and "" alike, so a whitespace-only name such as " "
        // still passes.
        if (Strings.isNullOrEmpty(displayName)) {
            throw new ValidationException(
                    "Invalid parameters for (name, email):  ( " + emailAddress + ", " + displayName + " )");
        }
        return new Attendee(emailAddress, displayName, relationship, status);
    }
}
