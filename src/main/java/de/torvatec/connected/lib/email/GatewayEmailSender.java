/*
 * Turns a meeting's attendees, location and text into a gateway message and sends it for the
 * stored recipient id, emitting a single SUCCESS or FAILURE. The builder runs synchronously on the
 * caller's thread, and if it throws SyncException the failure is tracked and an immediate FAILURE
 * observable is returned without touching the gateway. Otherwise the gateway call is subscribed on
 * the IO scheduler and its response is handled on the computation scheduler, where the HTTP status
 * decides the result. Every outcome is tracked once through reportResult with an HTTP status
 * parameter.
 */
package de.torvatec.connected.lib.email;

import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.messaging.MeetingMessageBuilder;
import de.torvatec.connected.lib.apis.gateway.models.messaging.model.MeetingMessage;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.error.sync.SyncException;

import java.util.List;

import retrofit2.Response;

import rx.functions.Func1;
import rx.Observable;

/**
 * Class to send an email containing information about the meeting.
 */
public class GatewayEmailSender implements EmailSender {

    private IPublicGatewayApi gatewayApi;
    private AnalyticsTracker tracker;
    private MeetingMessageBuilder meetingMessageBuilder;
    private SchedulerProvider schedulers;

    /**
     * Identifier sent with every gateway send request; fixed for the lifetime of this sender.
     */
    private final String recipientId;

    public GatewayEmailSender(IPublicGatewayApi gatewayApi,
                              AnalyticsTracker tracker,
                              MeetingMessageBuilder meetingMessageBuilder,
                              SchedulerProvider schedulerProvider,
                              String recipientId) {
        this.gatewayApi = gatewayApi;
        this.tracker = tracker;
        this.meetingMessageBuilder = meetingMessageBuilder;
        this.schedulers = schedulerProvider;
        this.recipientId = recipientId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<EmailSendResult> sendEmail(final List<AttendeeInfo> recipients, final String location, final String message) {
        try {
            // Can throw SyncException before any network work starts; that case is handled in the
            // catch below.
            MeetingMessage meetingMessage = meetingMessageBuilder.build(recipients, location, message);
            return sendRequest(meetingMessage);
        } catch (SyncException syncException) {
            // There is no HTTP status at this point, so the exception's localized message fills
            // the status-code parameter of the analytics event.
            reportResult(EmailSendResult.FAILURE, syncException.getLocalizedMessage());
            // Returned synchronously, so a subscriber gets FAILURE without any scheduler hop.
            return Observable.just(EmailSendResult.FAILURE);
        }
    }

    private Observable<EmailSendResult> sendRequest(final MeetingMessage meetingMessage) {
        // Errors emitted by the gateway observable itself are not turned into FAILURE here; they
        // pass through flatMap to the subscriber as onError.
        return gatewayApi.sendEmail(recipientId, meetingMessage)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<Response<Void>, Observable<EmailSendResult>>() {
                    @Override
                    public Observable<EmailSendResult> call(Response<Void> response) {
                        final Integer statusCode = response.code();
                        Observable<EmailSendResult> result;
                        // Only exactly 200 counts as success; any other code, such as 201 or 204,
                        // is tracked and emitted as FAILURE.
                        if (statusCode == 200) {
                            reportResult(EmailSendResult.SUCCESS, Integer.toString(statusCode));
                            result = Observable.just(EmailSendResult.SUCCESS);
                        } else {
                            reportResult(EmailSendResult.FAILURE, Integer.toString(statusCode));
                            result = Observable.just(EmailSendResult.FAILURE);
                        }
                        return result;
                    }
                });
    }

    /**
     * Maps the result to its success or error analytics event and attaches the given text under
     * the HTTP status-code key.
     */
    private void reportResult(final EmailSendResult result, final String statusCode) {
        switch (result) {
            case SUCCESS: {
                tracker.trackWithParam(
                        AnalyticsEvent.MESSAGING_FOR_MEETINGS_EMAIL_SENT_SUCCESS,
                        new Pair<ParameterKey, String>(ParameterKey.HTTP_STATUS_CODE, statusCode));
                break;
            }
            case FAILURE: {
                tracker.trackWithParam(
                        AnalyticsEvent.MESSAGING_FOR_MEETINGS_EMAIL_SENT_ERROR,
                        new Pair<ParameterKey, String>(ParameterKey.HTTP_STATUS_CODE, statusCode));
                break;
            }
        }
    }

}
