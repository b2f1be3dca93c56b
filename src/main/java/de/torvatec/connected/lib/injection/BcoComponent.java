package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.a4a.bco.managers.BCOContextWidgetManager;
import de.torvatec.connected.lib.a4a.bco.services.BCOOnboardOffboardSyncService;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOActiveTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOCallParticipantsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationListCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODestinationsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCODetailTripCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCONextTripsCarActivity;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.BCOSingleTripPopupCarActivity;
import de.torvatec.connected.lib.a4a.common.location.VehicleUserLocationProvider;
import de.torvatec.connected.lib.a4a.common.trip.TripProviderService;

/**
 * Bco component used in order to provide access to injections.
 *
 */
public interface BcoComponent {


    /**
     * Injects the dependencies in a bco destinations car activity.
     *
     * @param pBcoDestinationsCarActivity The bco destinations car activity.
     */
    void inject(BCODestinationsCarActivity pBcoDestinationsCarActivity);

    /**
     * Injects the dependencies in a bco destination list car activity.
     *
     * @param pBcoDestinationListCarActivity The bco destination list car activity.
     */
    void inject(BCODestinationListCarActivity pBcoDestinationListCarActivity);

    /**
     * Injects the dependencies in a bco call participants car activity.
     *
     * @param pBcoCallParticipantsCarActivity The bco call participants car activity.
     */
    void inject(BCOCallParticipantsCarActivity pBcoCallParticipantsCarActivity);

    /**
     * Injects the dependencies in a bco single trip popup car activity.
     *
     * @param pBcoSingleTripPopupCarActivity The bco single trip popup car activity.
     */
    void inject(BCOSingleTripPopupCarActivity pBcoSingleTripPopupCarActivity);

    /**
     * Injects the dependencies in a bco active trip car activity.
     *
     * @param pBcoActiveTripCarActivity The bco active trip car activity.
     */
    void inject(BCOActiveTripCarActivity pBcoActiveTripCarActivity);

    /**
     * Injects the dependencies in a bco next trips car activity.
     *
     * @param pBcoNextTripsCarActivity The bco next trips car activity.
     */
    void inject(BCONextTripsCarActivity pBcoNextTripsCarActivity);

    /**
     * Injects the dependencies in a bco detail trip car activity.
     *
     * @param pBcoDetailTripCarActivity The bco detail trip car activity.
     */
    void inject(BCODetailTripCarActivity pBcoDetailTripCarActivity);

    /**
     * Injects the dependencies in a vehicle user location provider.
     *
     * @param pVehicleUserLocationProvider The vehicle user location provider.
     */
    void inject(VehicleUserLocationProvider pVehicleUserLocationProvider);

    /**
     * Injects the dependencies in a BCO context widget manager.
     *
     * @param pBcoContextWidgetManager The bco context widget manager.
     */
    void inject(BCOContextWidgetManager pBcoContextWidgetManager);

    /**
     * Injects the dependencies in a BCO onboard offboard sync service.
     *
     * @param pBcoOnboardOffboardSyncService The bco onboard offboard sync service.
     */
    void inject(BCOOnboardOffboardSyncService pBcoOnboardOffboardSyncService);

    /**
     * Injects the dependencies in a BCO trip provider service.
     *
     * @param pTripProviderService The trip provider service.
     */
    void inject(TripProviderService pTripProviderService);
}
