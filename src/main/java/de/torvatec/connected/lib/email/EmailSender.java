package de.torvatec.connected.lib.email;

import java.util.List;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import rx.Observable;

/**
 * Interface for sending an email.
 */
public interface EmailSender {

    /**
     * Sends an email to the specified recipients.
     *
     * @param recipients The recipients of the email.
     * @return The {@link Observable} of the operation.
     */
    public Observable<EmailSendResult> sendEmail(List<AttendeeInfo> recipients, String location, String message);

}
