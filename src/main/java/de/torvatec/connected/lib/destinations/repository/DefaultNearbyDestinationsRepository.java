/*
 * Answers nearby-destination queries as RxJava Observables. Parking and fuel go through
 * searchPlaces, which calls Google Places or AutoNavi, depending on useGooglePlaces, with the
 * configured type string and API key, then converts each result through LocationFactory. Dealers
 * and charging stations go through the map gateway and the injected factories. Every query needs a
 * location, either given or the LocationRegionProvider's last known one, and emits a
 * ParseException2 error when it is null. Network calls subscribe on the io scheduler. The charging
 * search also writes the response's filters into the shared FilterSettings.
 */
package de.torvatec.connected.lib.destinations.repository;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.autoNavi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.autoNavi_places.models.AutoNaviPlacesResponse;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.ChargingFilter;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.SearchRequest;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.factory.SearchRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.charging.station.ChargingStation;
import de.torvatec.connected.lib.apis.gateway.models.charging.station.ChargingStationsResponse;
import de.torvatec.connected.lib.apis.gateway.models.dealer.Dealer;
import de.torvatec.connected.lib.apis.gateway.models.dealer.DealerData;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.apis.google_places.models.GooglePlacesResponse;
import de.torvatec.connected.lib.apis.place_common.IPlaceLocation;
import de.torvatec.connected.lib.apis.place_common.IPlaceResponse;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.destinations.core.DestinationType;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationFactory;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationInfo;
import de.torvatec.connected.lib.destinations.core.dealers.DealerFactory;
import de.torvatec.connected.lib.destinations.core.dealers.DealerInfo;
import de.torvatec.connected.lib.error.ParseException2;
import de.torvatec.connected.lib.error.PlacesDestinationException;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;
import de.torvatec.connected.lib.locale.LocaleSource;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;
import rx.Observable;

/**
 * Searches nearby parking and fuel places via Google Places or AutoNavi, and dealers and charging
 * stations via the map gateway.
 */
public class DefaultNearbyDestinationsRepository implements NearbyDestinationsRepository {

    /**
     * Used instead of googlePlacesApi whenever useGooglePlaces is false.
     */
    private IAutoNaviPlacesApi autoNaviPlacesApi;
    private IGooglePlacesApi googlePlacesApi;
    private LocationFactory placeConverter;
    private SchedulerProvider schedulers;
    /**
     * Sent with every place request, to whichever of the two place APIs is in use.
     */
    private String apiKey;
    /**
     * Passed as the place type string for PARKING searches; fuelType plays the same role for FUEL.
     */
    private String parkingType;
    private String fuelType;
    private boolean useGooglePlaces;
    private IMapGatewayApi mapGatewayApi;
    private LocationRegionProvider locationProvider;
    private DealerFactory dealerFactory;
    private ChargingStationFactory chargingStationFactory;
    private SearchRequestFactory chargingStationRequestFactory;
    private LocaleSource localeProvider;
    /**
     * Shared state: searchChargingStations overwrites its available filters on every charging
     * response.
     */
    private FilterSettings filterSettings;

    public DefaultNearbyDestinationsRepository(IGooglePlacesApi googlePlacesApi,
                                               IAutoNaviPlacesApi autoNaviPlacesApi,
                                               IMapGatewayApi mapGatewayApi,
                                               LocaleSource localeProvider,
                                               LocationRegionProvider locationProvider,
                                               LocationFactory placeConverter,
                                               DealerFactory dealerFactory,
                                               SearchRequestFactory chargingStationRequestFactory,
                                               ChargingStationFactory chargingStationFactory,
                                               FilterSettings filterSettings,
                                               SchedulerProvider schedulers,
                                               String apiKey, String parkingType, String fuelType,
                                               boolean useGooglePlaces) {
        this.googlePlacesApi = googlePlacesApi;
        this.autoNaviPlacesApi = autoNaviPlacesApi;
        this.mapGatewayApi = mapGatewayApi;
        this.localeProvider = localeProvider;
        this.locationProvider = locationProvider;
        this.placeConverter = placeConverter;
        this.dealerFactory = dealerFactory;
        this.chargingStationRequestFactory = chargingStationRequestFactory;
        this.chargingStationFactory = chargingStationFactory;
        this.filterSettings = filterSettings;
        this.schedulers = schedulers;
        this.apiKey = apiKey;
        this.parkingType = parkingType;
        this.fuelType = fuelType;
        this.useGooglePlaces = useGooglePlaces;
    }

    @Override
    public Observable<List<Location2>> getDestinationsNear(@NonNull DestinationType type,
                                                    @NonNull LatLng location) {
        // Only PARKING and FUEL are served. The caller's location is still null-checked inside
        // searchPlaces despite the NonNull annotation, so a null gives an error Observable instead
        // of a throw.
        switch (type) {
            case PARKING:
                return searchPlaces(parkingType, location);
            case FUEL:
                return searchPlaces(fuelType, location);
            // Dealers and charging stations have their own methods, so here any other type is
            // handed to Observable.error as a PlacesDestinationException carrying the type name.
            default:
                return Observable.error(new PlacesDestinationException(type.toString()));
        }
    }

    @Override
    public Observable<List<Location2>> getDestinationsByType(@NonNull DestinationType type) {
        // Same dispatch as getDestinationsNear but with the provider's last known location, read
        // when this method is called, not when the Observable is subscribed.
        switch (type) {
            case PARKING:
                return searchPlaces(parkingType, locationProvider.lastKnownLocation());
            case FUEL:
                return searchPlaces(fuelType, locationProvider.lastKnownLocation());
            default:
                // DEALERS, CHARGING_STATIONS and SERVICE_BOOKING_DEALERS land here and emit a
                // PlacesDestinationException carrying the type name.
                return Observable.error(new PlacesDestinationException(type.toString()));
        }
    }

    @Override
    public Observable<List<DealerInfo>> getDealers() {
        // Read once at call time; subscribing later still searches around this position.
        LatLng latLng = locationProvider.lastKnownLocation();
        if (latLng == null) {
            // Returned as an error Observable so the failure reaches the subscriber's onError
            // rather than being thrown from this call.
            return Observable.error(new ParseException2("cannot perform nearby search if user location is null"));
        } else {
            // subscribeOn runs the gateway request on the io scheduler, and observeOn moves the
            // map below onto the computation scheduler, so dealer conversion stays off the io
            // threads.
            return mapGatewayApi.getDealers(latLng.latitude, latLng.longitude, "MILES", 50)
                    .subscribeOn(schedulers.ioScheduler())
                    .observeOn(schedulers.computationScheduler())
                    .map(new Func1<DealerData, List<DealerInfo>>() {
                        @Override
                        public List<DealerInfo> call(DealerData dealerData) {
                            List<DealerInfo> info = new ArrayList<>();
                            // Each create result is added as returned, including null from a
                            // failed conversion, so the list has one entry per dealer in the
                            // response, in response order.
                            for (Dealer dealer : dealerData.getDataContent()) {
                                // Regular dealers are built with pmaDealer false; getPmaDealers
                                // passes true.
                                info.add(dealerFactory.create(dealer, false));
                            }
                            return info;
                        }
                    });
        }
    }

    @Override
    public Observable<List<DealerInfo>> getPmaDealers() {
        LatLng latLng = locationProvider.lastKnownLocation();
        if (latLng == null) {
            return Observable.error(new ParseException2("cannot perform nearby search if user location is null"));
        } else {
            // Same flow as getDealers, against the PMA dealer endpoint with the same fixed
            // arguments.
            return mapGatewayApi
                .getPMADealers(latLng.latitude, latLng.longitude, "MILES", 50)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .map(new Func1<DealerData, List<DealerInfo>>() {
                    @Override
                    public List<DealerInfo> call(DealerData dealerData) {
                        List<DealerInfo> info = new ArrayList<>();
                        for (Dealer dealer : dealerData.getDataContent()) {
                            // Marks every dealer from this endpoint as a PMA dealer; null results
                            // are kept here too.
                            info.add(dealerFactory.create(dealer, true));
                        }
                        return info;
                    }
                });
        }
    }

    @Override
    public Observable<List<ChargingStationInfo>> getChargingStations(@NonNull ChargingFilter chargingFilter) {
        // Returns an error Observable when no last known location exists, like the other searches.
        LatLng latLng = locationProvider.lastKnownLocation();
        if (latLng == null) {
            return Observable.error(new ParseException2("cannot perform nearby search if user location is null"));
        } else {
            // The request combines the last known position, the current locale's language code
            // (for example "de" for a German locale), two fixed numbers and the caller's filter.
            return searchChargingStations(chargingStationRequestFactory.create(
                    latLng.latitude,
                    latLng.longitude,
                    20,
                    localeProvider.getLocale().getLanguage(),
                    10,
                    chargingFilter));
        }
    }

    /**
     * Because map comes before observeOn here, the conversion and the FilterSettings write run on
     * the thread the gateway emits on, not on the computation scheduler used by the other
     * searches. Only subscribers see computation threads.
     */
    private Observable<List<ChargingStationInfo>> searchChargingStations(SearchRequest searchRequest) {
        return mapGatewayApi.getChargingStations(searchRequest).map(new Func1<ChargingStationsResponse, List<ChargingStationInfo>>() {
            @Override
            public List<ChargingStationInfo> call(ChargingStationsResponse chargingStationsResponse) {
                // Available filters are replaced before conversion, so they update even when every
                // station fails to convert.
                filterSettings.setAvailableFilters(chargingStationsResponse.getFiltersToClient());
                List<ChargingStationInfo> chargingStationInfos = new ArrayList<>();
                for (ChargingStation chargingStation : chargingStationsResponse.getChargingStations()) {
                    ChargingStationInfo chargingStationInfo = chargingStationFactory.create(chargingStation);
                    // Unlike the dealer lists, failed conversions are dropped: a response with
                    // five stations of which one fails yields four entries.
                    if (chargingStationInfo != null) {
                        chargingStationInfos.add(chargingStationInfo);
                    }
                }
                return chargingStationInfos;
            }
        })
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }

    /**
     * Searches places of the given type near the given location, using Google Places or AutoNavi.
     *
     * @param type     the destination type to search for
     * @param location the search location
     * @return the list of destinations
     */
    private Observable<List<Location2>> searchPlaces(String type, @Nullable LatLng location) {
        // location is either the caller's argument or the provider's last known position; null
        // becomes a ParseException2 error.
        if (location == null) {
            return Observable.error(new ParseException2("cannot perform nearby search if user location is null"));
        } else {
            if (useGooglePlaces) {
                // Both branches send the same type, location string and apiKey. They differ only
                // in API and response class, and both feed toDestinations through IPlaceResponse.
                return googlePlacesApi.searchPlacesNearby(type, StringUtils.latLngToString(location), apiKey)
                        .subscribeOn(schedulers.ioScheduler())
                        .observeOn(schedulers.computationScheduler())
                        .map(new Func1<GooglePlacesResponse, List<Location2>>() {
                            @Override
                            public List<Location2> call(GooglePlacesResponse places) {
                                return toDestinations(places);
                            }
                        });
            } else {
                return autoNaviPlacesApi.searchPlacesNearby(type, StringUtils.latLngToString(location), apiKey)
                        .subscribeOn(schedulers.ioScheduler())
                        .observeOn(schedulers.computationScheduler())
                        .map(new Func1<AutoNaviPlacesResponse, List<Location2>>() {
                            @Override
                            public List<Location2> call(AutoNaviPlacesResponse places) {
                                return toDestinations(places);
                            }
                        });
            }
        }
    }

    /**
     * Converts each result through LocationFactory in response order and skips any result it
     * returns null for, so the list can be shorter than the response.
     */
    private List<Location2> toDestinations(IPlaceResponse placesResponse) {
        List<Location2> destinations = new ArrayList<>();
        for (IPlaceLocation placeLocation : placesResponse.getResults()) {
            Location2 location = placeConverter
                    .createLocationFromPlaceLocation(placeLocation);
            if (location != null) {
                destinations.add(location);
            }
        }
        return destinations;
    }
}
