/*
 * Builds the car-side services and view models, and the reactive holders they share. The subject
 * and relay methods create that shared state. The email subject, email message, recipient list and
 * contact list relays appear as parameters of several view model methods, and view models see the
 * same values only when the caller passes the same instances. Service methods stack:
 * provideSmartNavService feeds provideAutoNavDetector, and provideA4AVehicleStatusFactory feeds
 * provideVehicleListenerService. Every method returns a new object per call, so any sharing
 * depends on the caller reusing results.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.cds.CdsDataHub;
import de.torvatec.connected.lib.a4a.cds.CdsFuelService;
import de.torvatec.connected.lib.a4a.cds.CdsMetaService;
import de.torvatec.connected.lib.a4a.cds.CdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatusFactory;
import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatusFactory;
import de.torvatec.connected.lib.a4a.cds.models.ILastStartedNavigationDestinationFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleFuelInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleLocationInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleMetaInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.IVehicleNavigationToDestinationFactory;
import de.torvatec.connected.lib.a4a.cds.models.LastStartedNavigationDestinationFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleFuelInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleMetaInfoFactory;
import de.torvatec.connected.lib.a4a.cds.models.VehicleNavigationToDestinationFactory;
import de.torvatec.connected.lib.a4a.common.navigation.AutoNavDetector;
import de.torvatec.connected.lib.a4a.common.navigation.IAutoNavDetector;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.navigation.SmartNavService;
import de.torvatec.connected.lib.a4a.common.vehicle.A4AVehicleListenerService;
import de.torvatec.connected.lib.a4a.common.vehicle.IA4AVehicleListenerService;
import de.torvatec.connected.lib.a4a.legacy.destinations.view_models.A4ADestinationsCarActivityViewModel;
import de.torvatec.connected.lib.a4a.legacy.destinations.view_models.IA4ADestinationsCarActivityViewModel;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.A4AEmailComposeViewModel;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.A4AEmailSendViewModel;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailComposeViewModel;
import de.torvatec.connected.lib.a4a.legacy.messages_for_meetings.view_models.IA4AEmailSendViewModel;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.A4ANextTripViewModel;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.IMessageDataFactory;
import de.torvatec.connected.lib.a4a.legacy.notify_others.models.MessageDataFactory;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.A4AContactSearchViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.A4ANotifyOthersViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4AContactSearchViewModel;
import de.torvatec.connected.lib.a4a.legacy.notify_others.view_models.IA4ANotifyOthersViewModel;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.cararea.cardata.CarDataSource;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.e.SessionPhase;
import de.torvatec.connected.lib.common.util.handler.HandlerProvider;
import de.torvatec.connected.lib.common.util.handler.RunnableFactory;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.contacts.factory.Contact;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import de.torvatec.connected.lib.destinations.frequent.FrequentDestinationsContract;
import de.torvatec.connected.lib.destinations.recent.RecentDestinationsContract;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.email.EmailSender;
import de.torvatec.connected.lib.find_mate.model.TagRepository;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.sms.SmsSender;
import de.torvatec.connected.lib.trips.text.TripTextFormatter;
import de.torvatec.connected.lib.trips.model.TripRepository;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import de.torvatec.connected.lib.trips.saved.SavedTripsViewModel;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.info.factory.VehicleBuilder;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import java.util.List;

public class AppServiceModule {

    /**
     * A BehaviorSubject with no seed. Subscribers get nothing until the first onNext, and from
     * then on they receive the latest value when they subscribe.
     */
    public rx.subjects.Subject<Boolean, Boolean> createBooleanSubject() {
        return rx.subjects.BehaviorSubject.create();
    }

    /**
     * Seeded with false, so a subscriber sees false at once even if nothing has been emitted yet.
     */
    public rx.subjects.Subject<Boolean, Boolean> createDefaultBooleanSubject() {
        return rx.subjects.BehaviorSubject.create(false);
    }

    /**
     * A BehaviorRelay replays the latest list to new subscribers. Because it is a Relay, it cannot
     * be ended by an error or a completion.
     */
    public com.jakewharton.rxrelay.Relay<
            List<Contact>,
            List<Contact>
            > createContactListSubject() {
        return com.jakewharton.rxrelay.BehaviorRelay.create();
    }

    /**
     * Seeded with the running-late text from resources, so a message is present before anything is
     * pushed. The text is read once, when the relay is created.
     */
    public com.jakewharton.rxrelay.Relay<
            String,
            String
            > createEmailMessageSubject(Resources resources) {
        return com.jakewharton.rxrelay.BehaviorRelay.create(resources.getString(R.string.a4a_email_message_running_late));
    }

    /**
     * Unseeded, so a subscriber waits for the first pushed String.
     */
    public com.jakewharton.rxrelay.Relay<String, String> createStringSubject() {
        return com.jakewharton.rxrelay.BehaviorRelay.create();
    }


    /**
     * The attendee list type that provideNextTripViewModel and provideEmailSendViewModel both
     * accept. It starts with no list, so subscribers wait for the first push.
     */
    public com.jakewharton.rxrelay.Relay<
            List<AttendeeInfo>,
            List<AttendeeInfo>
            > createCalendarEventsSubject() {
        return com.jakewharton.rxrelay.BehaviorRelay.create();
    }

    /**
     * Callers get only the Observable returned by asObservable(), not the holder, so this reference gives them no
     * way to reach the holder's other members.
     */
    public rx.Observable<List<Contact>> contactsObservable(com.jakewharton.rxrelay.Relay<
                List<Contact>,
                List<Contact>
            > contacts) {
        return contacts.asObservable();
    }

    public IA4ANextTripViewModel provideNextTripViewModel(
            Resources resources,
            CurrentTripStorage currentTripStorage,
            DriverSyncService driverSyncService,
            CommuteSource commuteSource,
            TripTextFormatter tripTextFormatter,
            AttendeeSource attendeeSource,
            rx.subscriptions.CompositeSubscription compositeSubscription,
            AnalyticsTracker analyticsTracker,
            TagRepository tagRepository,
            com.jakewharton.rxrelay.Relay<SessionPhase, SessionPhase> sessionPhaseRelay,
            com.jakewharton.rxrelay.Relay<String, String> emailSubject,
            com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>> recipientsList
    ) {
        // Resolved once here. The view model gets a fixed String rather than the resource ID, so
        // later changes to Resources do not reach it.
        String untitledString = resources.getString(
                R.string.a4a_current_trip_uninitialized_value_with_no_unit);

        // emailSubject and recipientsList have the same relay types as in
        // provideEmailSendViewModel. Only when the same instances are passed to both do the two
        // view models see the same values.
        return new A4ANextTripViewModel(
                untitledString,
                currentTripStorage,
                driverSyncService,
                commuteSource,
                tripTextFormatter,
                attendeeSource,
                compositeSubscription,
                analyticsTracker,
                tagRepository,
                sessionPhaseRelay,
                emailSubject,
                recipientsList
        );
    }

    /**
     * emailSubject here is an rx.subjects.Subject, while createStringSubject and the email view models use
     * com.jakewharton.rxrelay.Relay. So this view model cannot be given the same subject holder those use.
     */
    public IA4ADestinationsCarActivityViewModel provideDestinationsCarActivityViewModel(
            FrequentDestinationsContract frequentDestinationsContract,
            RecentDestinationsContract recentDestinationsContract,
            SavedTripsViewModel savedTripsViewModel,
            ScheduledTripsViewModel scheduledTripsViewModel,
            TimeProvider timeProvider,
            DriverSyncService driverSyncService,
            HandlerProvider handlerProvider,
            RunnableFactory runnableFactory,
            AnalyticsTracker analyticsTracker,
            rx.subjects.Subject<String, String> emailSubject
            ) {

        return new A4ADestinationsCarActivityViewModel(
                frequentDestinationsContract,
                recentDestinationsContract,
                savedTripsViewModel,
                scheduledTripsViewModel,
                timeProvider,
                driverSyncService,
                handlerProvider,
                runnableFactory,
                analyticsTracker,
                emailSubject
        );
    }

    /**
     * filteredContactListSubject has the type that createContactListSubject creates and
     * contactsObservable exposes. Passing that same instance here links this view model to those
     * observers.
     */
    public IA4AContactSearchViewModel provideContactSearchViewModel(
            ContactSource contactSource,
            com.jakewharton.rxrelay.Relay<List<Contact>, List<Contact>> filteredContactListSubject,
            rx.subscriptions.CompositeSubscription compositeSubscription,
            AnalyticsTracker analyticsTracker
    ) {
        return new A4AContactSearchViewModel(contactSource,
                filteredContactListSubject,
                compositeSubscription,
                analyticsTracker);
    }

    /**
     * Needs only commute data and a time source. provideAutoNavDetector takes the result, so this
     * has to be built first.
     */
    public ISmartNavService provideSmartNavService(
            CommuteSource commuteSource,
            TimeProvider timeProvider
    ) {
        return new SmartNavService(commuteSource, timeProvider);
    }

    public IAutoNavDetector provideAutoNavDetector(
            DriverSyncService driverSyncService,
            ISmartNavService smartNavService,
            AnalyticsTracker analyticsTracker
    ) {
        return new AutoNavDetector(driverSyncService, smartNavService, analyticsTracker);
    }

    /**
     * The display name is read once and passed as a String. The factory keeps that name even if
     * the session's name changes later, and a new factory is needed to pick up a change.
     */
    public IMessageDataFactory provideMessageDataFactory(UserSession userSession) {
        return new MessageDataFactory(userSession.getDisplayName());
    }


    /**
     * shouldShowSentByTwilioLabelImage has no default and is passed straight through, so the caller decides it on every
     * call.
     */
    public IA4ANotifyOthersViewModel provideNotifyOthersViewModel(
            Context context,
            HandlerProvider handlerProvider,
            RunnableFactory runnableFactory,
            TripRepository tripRepository,
            CurrentTripStorage currentTripStorage,
            CommuteSource commuteSource,
            DateTimeFormatter dateTimeFormatter,
            IMessageDataFactory messageDataFactory,
            SmsSender smsSender,
            rx.subscriptions.CompositeSubscription compositeSubscription,
            boolean shouldShowSentByTwilioLabelImage
    ) {
        return new A4ANotifyOthersViewModel(
                context,
                handlerProvider,
                runnableFactory,
                tripRepository,
                currentTripStorage,
                commuteSource,
                dateTimeFormatter,
                messageDataFactory,
                smsSender,
                compositeSubscription,
                shouldShowSentByTwilioLabelImage);
    }

    /**
     * vehicleStatusFactory is the IA4AVehicleStatusFactory type that
     * provideA4AVehicleStatusFactory builds. The other eight inputs come from outside this module.
     */
    public IA4AVehicleListenerService provideVehicleListenerService(
            CarDataSource carDataSource,
            RemoteService remoteService,
            EventBus vehicleEventBus,
            VehicleStore vehicleStore,
            IA4AVehicleStatusFactory vehicleStatusFactory,
            SchedulerProvider schedulerProvider,
            VehicleBuilder vehicleBuilder,
            AnalyticsTracker analyticsTracker,
            IGatewayApi gatewayApi
    ) {
        return new A4AVehicleListenerService(
                carDataSource,
                remoteService,
                vehicleEventBus,
                vehicleStore,
                vehicleStatusFactory,
                schedulerProvider,
                vehicleBuilder,
                analyticsTracker,
                gatewayApi
        );
    }

    /**
     * This and the model factory methods down to provideVehicleNavigationToDestinationFactory take
     * no inputs and return a new object on each call. If one hub or service must be shared, the
     * caller has to keep and reuse the first result.
     */
    public ICdsDataHub provideCdsDataHub() {
        return new CdsDataHub();
    }

    public ICdsNavigationService provideCdsNavigationService() {
        return new CdsNavigationService();
    }

    public ICdsMetaService provideCdsMetaService() {
        return new CdsMetaService();
    }

    public ICdsFuelService provideCdsFuelService() {
        return new CdsFuelService();
    }

    public IVehicleFuelInfoFactory provideVehicleFuelInfoFactory() {
        return new VehicleFuelInfoFactory();
    }

    public IA4AVehicleStatusFactory provideA4AVehicleStatusFactory() {
        return new A4AVehicleStatusFactory();
    }

    public IVehicleLocationInfoFactory provideVehicleLocationInfoFactory() {
        return new VehicleLocationInfoFactory();
    }

    public IVehicleMetaInfoFactory provideVehicleMetaInfoFactory() {
        return new VehicleMetaInfoFactory();
    }

    public IVehicleNavigationToDestinationFactory provideVehicleNavigationToDestinationFactory() {
        return new VehicleNavigationToDestinationFactory();
    }

    /**
     * emailSubject and emailMessage share one type, so swapping them compiles but reverses their
     * roles. This view model and the send view model see the same subject and message only when
     * the same pair is passed to both.
     */
    public IA4AEmailComposeViewModel provideEmailComposeViewModel(
            Resources resources,
            AnalyticsTracker analyticsTracker,
            com.jakewharton.rxrelay.Relay<String, String> emailSubject,
            com.jakewharton.rxrelay.Relay<String, String> emailMessage
    ) {
        return new A4AEmailComposeViewModel(resources, analyticsTracker, emailSubject, emailMessage);
    }

    /**
     * Three relay parameters in the order subject, message, recipients. If the message relay comes
     * from createEmailMessageSubject, it already holds the default running-late text.
     */
    public IA4AEmailSendViewModel provideEmailSendViewModel(
            EmailSender emailSender,
            com.jakewharton.rxrelay.Relay<String, String> emailSubject,
            com.jakewharton.rxrelay.Relay<String, String> emailMessage,
            com.jakewharton.rxrelay.Relay<List<AttendeeInfo>, List<AttendeeInfo>> recipientsList
    ) {
        return new A4AEmailSendViewModel(emailSender, emailSubject, emailMessage, recipientsList);
    }

    /**
     * Like the other model factories, takes nothing and returns a new instance on each call.
     */
    public ILastStartedNavigationDestinationFactory provideLastStartedNavigationDestinationFactory() {
        return new LastStartedNavigationDestinationFactory();
    }
}
