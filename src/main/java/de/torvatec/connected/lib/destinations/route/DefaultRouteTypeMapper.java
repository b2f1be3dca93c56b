/*
 * Turns a chosen nearby destination category into the search route to open and records a
 * button-click analytics event for that category. The offered types come unchanged from the
 * injected type source, and the dealer route choice is fixed at construction.
 */
package de.torvatec.connected.lib.destinations.route;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.destinations.core.types.NearbyDestinationType;
import de.torvatec.connected.lib.destinations.filter.DestinationTypeSource;
import de.torvatec.connected.lib.routing.SearchRoute;

import java.util.List;

/**
 * This {@link RouteTypeMapper} maps the default route types to the client but also provides possibility
 * to have a dealer-alternative in the list to the dealer route.
 */
public class DefaultRouteTypeMapper implements RouteTypeMapper {
    private AnalyticsTracker tracker;
    private boolean preferDealerRoute;
    private DestinationTypeSource typeSource;

    public DefaultRouteTypeMapper(DestinationTypeSource typeSource, AnalyticsTracker tracker, boolean preferDealerRoute) {
        this.typeSource = typeSource;
        this.tracker = tracker;
        this.preferDealerRoute = preferDealerRoute;
    }

    @Override
    public List<NearbyDestinationType> getTypes() {
        // Returns the source's list as is; with FilteredDestinationTypes each call yields a fresh
        // list that callers may change.
        return typeSource.getTypes();
    }

    @Override
    public SearchRoute getRouteType(NearbyDestinationType category) {
        // Fallback for any category without a case below; such categories get this route and no
        // tracking event.
        SearchRoute routeType = SearchRoute.NEARBY_SEARCH_ROUTE;
        // A null category throws NullPointerException here. Each matched case records an event, so
        // every call counts as a click.
        switch (category) {
            case NEARBY:
                tracker.track(AnalyticsEvent.DESTINATION_NEARBY_BUTTON_CLICKED);
                routeType = SearchRoute.NEARBY_SEARCH_ROUTE;
                break;
            case DEALERS:
                tracker.track(AnalyticsEvent.DESTINATION_DEALERS_BUTTON_CLICKED);
                // For example, with preferDealerRoute true, DEALERS yields
                // PMA_DEALERS_SEARCH_ROUTE; with false, NEARBY_DEALERS_SEARCH_ROUTE.
                routeType = preferDealerRoute ? SearchRoute.PMA_DEALERS_SEARCH_ROUTE : SearchRoute.NEARBY_DEALERS_SEARCH_ROUTE;
                break;
            case PARKING:
                tracker.track(AnalyticsEvent.DESTINATION_PARKING_BUTTON_CLICKED);
                routeType = SearchRoute.PARKING_SEARCH_ROUTE;
                break;
            case FUEL:
                tracker.track(AnalyticsEvent.DESTINATION_FUEL_BUTTON_CLICKED);
                routeType = SearchRoute.FUEL_SEARCH_ROUTE;
                break;
            case CHARGING_STATIONS:
                tracker.track(AnalyticsEvent.DESTINATION_CHARGING_STATIONS_BUTTON_CLICKED);
                routeType = SearchRoute.CHARGING_STATIONS_SEARCH_ROUTE;
                break;
            default:
                break;
        }
        return routeType;
    }
}
