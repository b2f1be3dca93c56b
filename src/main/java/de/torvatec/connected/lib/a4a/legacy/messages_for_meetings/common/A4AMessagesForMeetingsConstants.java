package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.common;

/**
 * Keys of the data handed between the car screens of the meeting messages.
 */
public final class A4AMessagesForMeetingsConstants {

    /** Phone number (String) of the contact a message goes to. */
    public static final String MESSAGE_RECIPIENT_PHONE_NUMBER = "MESSAGE_RECIPIENT_PHONE_NUMBER";

    private A4AMessagesForMeetingsConstants() {
    }
}
