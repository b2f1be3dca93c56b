/*
 * Assembles a MeetingMessage for the gateway from an attendee list, a subject and a body, with the
 * sender's names taken from the user session given at construction. build checks the attendees
 * first, then builds the sender, then the content; the first check that fails throws SyncException
 * and nothing is returned. The attendee list becomes the message's reply-to recipients.
 */
package de.torvatec.connected.lib.apis.gateway.models.messaging;

import de.torvatec.connected.lib.apis.gateway.models.messaging.model.EmailContent;
import de.torvatec.connected.lib.apis.gateway.models.messaging.model.EmailSender;
import de.torvatec.connected.lib.apis.gateway.models.messaging.model.MeetingMessage;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.sync.SyncException;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.List;

public class MeetingMessageBuilderImpl implements MeetingMessageBuilder {

    /**
     * Names are read from this session on every build call, so a change in the session shows up in
     * later messages.
     */
    private UserSession user;

    public MeetingMessageBuilderImpl(UserSession user) {
        this.user = user;
    }

    @Override
    public MeetingMessage build(List<AttendeeInfo> attendees, String subject, String body) throws SyncException {
        // The list must be non-null; a null list fails here with NullPointerException rather than
        // SyncException.
        if (attendees.isEmpty()) {
            throw new SyncException("Invalid parameters. Could not construct messaging for meeting object, empty recipient list");
        }

        EmailSender emailSender = buildSender(user.getFirstName(), user.getLastName());

        EmailContent emailContent = buildEmailContent(subject,body);

        return new MeetingMessage(attendees,emailSender,emailContent);
    }

    /**
     * Both names are required; if StringUtils.isEmpty reports either one empty, the whole build
     * aborts.
     */
    private EmailSender buildSender(String firstName, String lastName) throws SyncException {
        if (StringUtils.isEmpty(firstName) || StringUtils.isEmpty(lastName)) {
            throw new SyncException("Invalid parameters. Could not construct messaging for meeting object, invalid sender first name " +
                    "or last name: (firstName: " + firstName + ", lastName: " + lastName);
        }

        return new EmailSender(firstName,lastName);
    }

    /**
     * Subject and body are both required; the content type is not a parameter because EmailContent
     * fixes it.
     */
    private EmailContent buildEmailContent(String subject, String body) throws SyncException {
        if (StringUtils.isEmpty(subject) || StringUtils.isEmpty(body)) {
            throw new SyncException("Invalid parameters. Could not construct messaging for meeting object, invalid email subject" +
                    " or body: (subject: " + subject + ", body: " + body);
        }

        return new EmailContent(subject, body);
    }
}
