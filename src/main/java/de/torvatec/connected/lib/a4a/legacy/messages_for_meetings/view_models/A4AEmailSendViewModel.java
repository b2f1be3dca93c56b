/*
 * Sends the meeting email once the message, subject and attendee list are all known, and reports
 * whether it worked. sendEmail joins the three injected relays with combineLatest, so nothing is
 * sent until each relay has emitted at least once. After that, each new value on any of them
 * builds a fresh send request using the latest values of the other two. The results of every
 * request are flattened into one Boolean stream, which is true only for EmailSendResult.SUCCESS.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models;

import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.email.EmailSendResult;
import de.torvatec.connected.lib.email.EmailSender;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;

public class A4AEmailSendViewModel implements IA4AEmailSendViewModel {

    private Relay<String, String> emailMessageRelay;
    private Relay<String, String> emailSubjectRelay;
    private Relay<List<AttendeeInfo>, List<AttendeeInfo>> meetingAttendeeListRelay;

    /**
     * Returns an Observable of send results, which the flatMap below subscribes to.
     */
    private EmailSender mailJetSender;

    public A4AEmailSendViewModel(EmailSender mailJetSender,
                                 Relay<String, String> emailMessageRelay,
                                 Relay<String, String> emailSubjectRelay,
                                 Relay<List<AttendeeInfo>, List<AttendeeInfo>> meetingAttendeeListRelay) {
        this.mailJetSender = mailJetSender;
        this.emailMessageRelay = emailMessageRelay;
        this.emailSubjectRelay = emailSubjectRelay;
        this.meetingAttendeeListRelay = meetingAttendeeListRelay;
    }


    @Override
    public Observable<Boolean> sendEmail() {
        // Combines message, subject and attendees into a send request and maps the result to success
        return Observable.combineLatest(emailMessageRelay, emailSubjectRelay, meetingAttendeeListRelay,
                new Func3<String, String, List<AttendeeInfo>, Observable<EmailSendResult>>() {
                    @Override
                    public Observable<EmailSendResult> call(String emailMessage, String emailSubject,
                                                            List<AttendeeInfo> attendeeList) {
                        // The sender takes attendees, subject, body: not the order of the relays above.
                        return mailJetSender.sendEmail(attendeeList, emailSubject, emailMessage);
                    }
                })
                .flatMap(new Func1<Observable<EmailSendResult>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Observable<EmailSendResult> sendResultsObservable) {
                        return sendResultsObservable.map(new Func1<EmailSendResult, Boolean>() {
                            @Override
                            public Boolean call(EmailSendResult sendResult) {
                                // Any result other than SUCCESS maps to false.
                                return (sendResult == EmailSendResult.SUCCESS);
                            }
                        });
                    }
                });

    }
}
