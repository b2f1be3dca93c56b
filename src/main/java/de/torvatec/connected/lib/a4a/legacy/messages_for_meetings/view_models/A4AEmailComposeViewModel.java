/*
 * Backs the email compose screen of the meeting-messages flow. The recipient text is a fixed
 * string resource, while the message body and subject are streams taken from two injected relays.
 * The body passes straight through, and each meeting trip name emitted on the other relay is
 * turned into a subject line. Because the relays are injected, values pushed into them elsewhere
 * reach the subscribers here. The click analytic records whatever subject the caller passes in.
 */
package de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models;

import android.content.res.Resources;

import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.StringUtils;

import rx.Observable;
import rx.functions.Func1;

public class A4AEmailComposeViewModel implements IA4AEmailComposeViewModel {

    private Relay<String, String> emailMessageRelay;
    private Relay<String, String> a4aCalendarMeetingTripNameRelay;
    private Resources resources;
    private AnalyticsTracker analyticsSender;

    public A4AEmailComposeViewModel(Resources resources,
                                    AnalyticsTracker analyticsSender,
                                    Relay<String, String> emailMessageRelay,
                                    Relay<String, String> a4aCalendarMeetingTripNameRelay) {
        this.resources = resources;
        this.analyticsSender = analyticsSender;
        this.emailMessageRelay = emailMessageRelay;
        this.a4aCalendarMeetingTripNameRelay = a4aCalendarMeetingTripNameRelay;
    }

    @Override
    public String getToFieldValue() {
        // The To field shows a resource string, not the actual attendee addresses.
        return resources.getString(AppResources.StringResources.a4a_email_attendee_list);
    }

    @Override
    public Observable<String> getEmailMessageObservable() {
        return emailMessageRelay.asObservable();
    }

    @Override
    public Observable<String> getMeetingSubjectObservable() {
        // Falls back to the default subject when the meeting has no name
        return a4aCalendarMeetingTripNameRelay.map(new Func1<String, String>() {
            @Override
            public String call(String tripName) {
                String emailSubject;
                // Example: an empty trip name gives the default subject, while "Budget review"
                // gives the parametrized subject with that name filled in as its format argument.
                if (StringUtils.isEmpty(tripName)) {
                    emailSubject = resources.getString(AppResources.StringResources.a4a_email_message_default_subject);
                } else {
                    emailSubject = resources.getString(AppResources.StringResources.a4a_email_message_parametrized_subject, tripName);
                }
                return emailSubject;
            }
        });
    }

    @Override
    public void sendEmailButtonClickedAnalytic(String emailSubject) {
        // Sends one analytics event, with the given subject as its single parameter.
        analyticsSender.trackWithParam(AnalyticsEvent.MESSAGING_FOR_MEETINGS_SEND_EMAIL_BUTTON_CLICKED, new Pair<ParameterKey, String>(ParameterKey.EMAIL_SUBJECT, emailSubject));
    }

}
