/*
 * Builds the BCO-related services, view models, factories and helpers that the provider factories
 * hand out, one method per binding. The no-argument provide methods either return the result of a
 * getInstance() call or construct a new object on every call. The create methods take their
 * collaborators as parameters and pass them into the concrete class, sometimes in a different
 * order than they arrive. The module keeps no fields of its own. BcoPopupRouteHelperFactory and
 * BcoSyncServiceFactory reach createPopupRouteHelper and provideBcoSyncService through a stored
 * instance of this class.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import com.jakewharton.rxrelay.Relay;

import de.torvatec.connected.lib.a4a.bco.managers.BCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.managers.IBCOPopupRouteHelper;
import de.torvatec.connected.lib.a4a.bco.managers.models.BCORouteDataFactory;
import de.torvatec.connected.lib.a4a.bco.managers.models.IBCORouteDataFactory;
import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainerFactory;
import de.torvatec.connected.lib.a4a.bco.models.TripLocationContainerFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.BCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.helpers.IBCOBitmapHelper;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.BCOContextWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.context.IBCOContextWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.BCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.participants.IBCOParticipantsWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.BCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficInfoFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficRequestFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.traffic.IBCOTrafficWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.BCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.rendering.models.weather.IBCOWeatherWidgetDataFactory;
import de.torvatec.connected.lib.a4a.bco.services.BCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.bco.services.IBCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.BCOCallParticipantsViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.BCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.BCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.BCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOCallParticipantsViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOMultipleTripsSharedViewModel;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;
import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.A4AHelper;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.common.location.IVehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.a4a.common.navigation.NavigationHelper;
import de.torvatec.connected.lib.a4a.common.trip.ITripCreationService;
import de.torvatec.connected.lib.a4a.common.trip.ITripProviderService;
import de.torvatec.connected.lib.a4a.common.trip.TripCreationService;
import de.torvatec.connected.lib.a4a.common.trip.TripProviderService;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.calendar.event.AttendeeInfo;
import de.torvatec.connected.lib.calendar.provider.AttendeeSource;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.addresses.AddressFormatter;
import de.torvatec.connected.lib.common.addresses.DefaultAddressFormatter;
import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.contacts.provider.ContactSource;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.geocode.LocationRepository;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.trips.manager.TripManager;
import de.torvatec.connected.lib.trips.storage.CurrentTripStorage;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

/**
 * All methods are instance methods, so the factories need an object of this class; with no
 * constructor declared, the default public one is used.
 */
public class BcoServicesModule {

    /**
     * Returns what BCOOnboardOffboardSyncService.getInstance() gives rather than constructing one,
     * so that class decides the service's lifetime; BcoSyncServiceFactory reaches it through this
     * method.
     */
    public IBCOOnboardOffboardSyncService provideBcoSyncService() {
        return BCOOnboardOffboardSyncService.getInstance();
    }

    /**
     * Same getInstance delegation as the sync service; the IVehicleUserLocationProvider type is
     * also a parameter of createDestinationsListViewModel, which receives it rather than calling
     * this method.
     */
    public IVehicleUserLocationProvider provideVehicleUserLocationProvider() {
        return VehicleUserLocationProvider.getInstance();
    }

    /**
     * Delegates to TripProviderService.getInstance(); the create methods below take an
     * ITripProviderService as a parameter instead of calling this directly.
     */
    public ITripProviderService provideTripProviderService() {
        return TripProviderService.getInstance();
    }

    /**
     * From here through provideTripLocationContainerFactory, each method takes no arguments and
     * constructs a new object on every call, so two calls never return the same instance.
     */
    public IBCOTrafficInfoFactory provideTrafficInfoFactory() {
        return new BCOTrafficInfoFactory();
    }

    public IBCOWeatherWidgetDataFactory provideWeatherWidgetDataFactory() {
        return new BCOWeatherWidgetDataFactory();
    }

    public IBCOTrafficWidgetDataFactory provideTrafficWidgetDataFactory() {
        return new BCOTrafficWidgetDataFactory();
    }

    /**
     * createDestinationsListViewModel takes an IBCOTrafficRequestFactory as a parameter; this
     * method returns a new BCOTrafficRequestFactory each time it is asked.
     */
    public IBCOTrafficRequestFactory provideTrafficRequestFactory() {
        return new BCOTrafficRequestFactory();
    }

    /**
     * createPopupRouteHelper takes an IBCORouteDataFactory as a parameter; this method returns a
     * new BCORouteDataFactory for that type on every call.
     */
    public IBCORouteDataFactory provideRouteDataFactory() {
        return new BCORouteDataFactory();
    }

    public IBCOContextWidgetDataFactory provideContextWidgetDataFactory() {
        return new BCOContextWidgetDataFactory();
    }

    public IBCOParticipantsWidgetDataFactory provideParticipantsWidgetDataFactory() {
        return new BCOParticipantsWidgetDataFactory();
    }

    /**
     * INavigationHelper is a parameter of createSingleTripSharedViewModel; each call here yields a
     * separate NavigationHelper.
     */
    public INavigationHelper provideNavigationHelper() {
        return new NavigationHelper();
    }

    public IBCOBitmapHelper provideBitmapHelper() {
        return new BCOBitmapHelper();
    }

    public IA4AHelper provideA4AHelper() {
        return new A4AHelper();
    }

    /**
     * Binds the AddressFormatter type to a new DefaultAddressFormatter on every call.
     */
    public AddressFormatter provideHelper() {
        return new DefaultAddressFormatter();
    }

    public ITripLocationContainerFactory provideTripLocationContainerFactory() {
        return new TripLocationContainerFactory();
    }

    /**
     * Two LocationFactory types are involved: the geocode one is imported, while the trip one is
     * written with its full package name because the two simple names clash.
     */
    public ITripCreationService createTripCreationService(TripManager tripManager,
                                                          LocationFactory geocodeLocationFactory,
                                                          de.torvatec.connected.lib.location.trip.LocationFactory tripLocationFactory,
                                                          LocationRepository locationRepository,
                                                          Geocoder2 geocoder,
                                                          DriverSyncService driverSyncService,
                                                          Context context,
                                                          SchedulerProvider schedulerProvider) {
        // The constructor receives driverSyncService before geocoder, the reverse of this method's
        // parameter order; all other arguments keep their places.
        return new TripCreationService(tripManager, geocodeLocationFactory, tripLocationFactory, locationRepository, driverSyncService, geocoder, context, schedulerProvider);
    }

    /**
     * subscription and tripRelatedSubscription share the type CompositeSubscription. Swapping them at a call site still
     * compiles but mixes up the two streams.
     */
    public IBCOSingleTripSharedViewModel createSingleTripSharedViewModel(Context context,
                                                                         ITripProviderService tripProviderService,
                                                                         ITripCreationService tripCreationService,
                                                                         CompositeSubscription subscription,
                                                                         CompositeSubscription tripRelatedSubscription,
                                                                         ICdsMetaService cdsMetaService,
                                                                         CommuteSource commuteSource,
                                                                         DateTimeFormatter dateTimeFormatter,
                                                                         TrafficInfoProvider trafficInfoProvider,
                                                                         UserSession userSession,
                                                                         INavigationHelper navigationHelper,
                                                                         ICdsNavigationService cdsNavigationService,
                                                                         ICdsFuelService cdsFuelService,
                                                                         IBCOOnboardOffboardSyncService syncService,
                                                                         SchedulerProvider schedulerProvider,
                                                                         AttendeeSource attendeeSource,
                                                                         AnalyticsTracker analyticsTracker,
                                                                         Relay<String, String> calendarMeetingTripRelay,
                                                                         Relay<List<AttendeeInfo>, List<AttendeeInfo>> calendarMeetingAttendeeListRelay) {
        // The constructor order differs from the parameters. attendeeSource, calendarMeetingTripRelay and
        // calendarMeetingAttendeeListRelay come right after syncService, and schedulerProvider and analyticsTracker go
        // last.
        return new BCOSingleTripSharedViewModel(context, tripProviderService, tripCreationService, subscription, tripRelatedSubscription, cdsMetaService, commuteSource, dateTimeFormatter, trafficInfoProvider, userSession, navigationHelper, cdsNavigationService, cdsFuelService, syncService, attendeeSource, calendarMeetingTripRelay, calendarMeetingAttendeeListRelay, schedulerProvider, analyticsTracker);
    }

    /**
     * subscription and tripRelatedSubscription are both CompositeSubscription, so the compiler cannot catch a swap. Here every
     * parameter passes through in its own order.
     */
    public IBCOMultipleTripsSharedViewModel createMultipleTripsSharedViewModel(ITripProviderService tripProviderService, CompositeSubscription subscription, CompositeSubscription tripRelatedSubscription, CommuteSource commuteSource, DateTimeFormatter dateTimeFormatter, TrafficInfoProvider trafficInfoProvider, ICdsDataHub cdsDataHub, SchedulerProvider schedulerProvider, AttendeeSource attendeeSource) {
        return new BCOMultipleTripsSharedViewModel(tripProviderService, subscription, tripRelatedSubscription, commuteSource, dateTimeFormatter, trafficInfoProvider, cdsDataHub, schedulerProvider, attendeeSource);
    }

    /**
     * Takes a single CompositeSubscription, unlike the two shared view models above, and returns a
     * new BCODestinationsListViewModel per call.
     */
    public IBCODestinationsListViewModel createDestinationsListViewModel(ITripProviderService tripProviderService, CompositeSubscription compositeSubscription, IMapGatewayApi mapGatewayApi, ICdsMetaService cdsMetaService, IBCOTrafficRequestFactory trafficRequestFactory, IVehicleUserLocationProvider vehicleUserLocationProvider, DistanceFormatter distanceFormatter, SchedulerProvider schedulerProvider) {
        // compositeSubscription moves ahead of tripProviderService for the constructor.
        return new BCODestinationsListViewModel(compositeSubscription, tripProviderService, mapGatewayApi, cdsMetaService, trafficRequestFactory, vehicleUserLocationProvider, distanceFormatter, schedulerProvider);
    }

    /**
     * BcoPopupRouteHelperFactory.get() supplies the arguments in this same order, from its
     * providers.
     */
    public IBCOPopupRouteHelper createPopupRouteHelper(ITripProviderService tripProviderService, ICdsDataHub cdsDataHub, ICdsNavigationService cdsNavigationService, IBCORouteDataFactory routeDataFactory, ISmartNavService smartNavService, SchedulerProvider schedulerProvider, CurrentTripStorage tripStorage) {
        // tripStorage moves ahead of schedulerProvider for the BCOPopupRouteHelper constructor,
        // the reverse of the parameter order.
        return new BCOPopupRouteHelper(tripProviderService, cdsDataHub, cdsNavigationService, routeDataFactory, smartNavService, tripStorage, schedulerProvider);
    }

    /**
     * Passes its three parameters straight through in the same order and returns a new view model
     * on every call.
     */
    public IBCOCallParticipantsViewModel createCallParticipantsViewModel(ContactSource contactSource, PermissionsManager permissionsManager, SchedulerProvider schedulerProvider) {
        return new BCOCallParticipantsViewModel(contactSource, permissionsManager, schedulerProvider);
    }

}
