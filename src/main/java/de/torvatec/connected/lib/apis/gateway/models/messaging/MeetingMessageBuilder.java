package de.torvatec.connected.lib.apis.gateway.models.messaging;

import de.torvatec.connected.lib.apis.gateway.models.messaging.model.MeetingMessage;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.error.sync.SyncException;

import java.util.List;

/**
 * The implementation checks recipients first, then sender names, then subject and body. The first
 * failing check throws SyncException, so a returned message always has all of them set.
 */
public interface MeetingMessageBuilder {

    /**
     * <p>Builds a valid {@code de.torvatec.connected.lib.apis.gateway.models.messaging.model.MeetingMessage} object that could be sent to the gateway for sending an email.
     *
     * @param attendees
     *          List of recipients
     * @param subject
     *          Subject of the email
     * @param body
     *          Plain text content of the email
     *
     * @return A {@code de.torvatec.connected.lib.apis.gateway.models.messaging.model.MeetingMessage} object, built as per arguments.
     *
     * @throws SyncException
     *          If any of the argument is not ok, the {@code de.torvatec.connected.lib.apis.gateway.models.messaging.model.MeetingMessage} can not be built.
     */
    MeetingMessage build(List<AttendeeInfo> attendees, String subject, String body) throws SyncException;
}
