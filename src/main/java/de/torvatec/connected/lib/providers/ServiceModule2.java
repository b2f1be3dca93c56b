/*
 * Builds the gateway-facing messaging services: a default message factory, an SMS sender, a
 * meeting message builder tied to the user session, and an email sender. The message factory and
 * message builder built here are what the sender methods take as parameters, so their factories
 * must be available before senders are requested.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.messaging.MeetingMessageBuilder;
import de.torvatec.connected.lib.apis.gateway.models.messaging.MeetingMessageBuilderImpl;
import de.torvatec.connected.lib.apis.gateway.models.messages.messaging.DefaultMessageFactory;
import de.torvatec.connected.lib.apis.gateway.models.messages.messaging.MessageFactory;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.email.EmailSender;
import de.torvatec.connected.lib.email.GatewayEmailSender;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.sms.TwilioSmsSender;
import de.torvatec.connected.lib.usersession.UserSession;

public class ServiceModule2 {
    public MessageFactory createGatewayRequestModel() {
        return new DefaultMessageFactory();
    }

    /**
     * The sender's constructor takes the message factory before the scheduler provider, so
     * arguments are reordered here relative to this method's own parameters.
     */
    public SmsSender createRouteRepository(IPublicGatewayApi publicGatewayApi,
            SchedulerProvider schedulerProvider, MessageFactory messageFactory,
            String token) {
        return new TwilioSmsSender(publicGatewayApi, messageFactory, schedulerProvider,
                token);
    }

    public MeetingMessageBuilder createVehicleDataModel(UserSession pUserSession) {
        return new MeetingMessageBuilderImpl(pUserSession);
    }

    /**
     * Arguments pass to GatewayEmailSender in the same order they arrive, with the
     * MeetingMessageBuilder from createVehicleDataModel as the third.
     */
    public EmailSender createVehicleRepository(IPublicGatewayApi publicGatewayApi,
            AnalyticsTracker analyticsTracker, MeetingMessageBuilder meetingMessageBuilder,
            SchedulerProvider schedulerProvider, String token) {
        return new GatewayEmailSender(publicGatewayApi, analyticsTracker, meetingMessageBuilder,
                schedulerProvider, token);
    }
}
