/*
 * Holds the construction logic that the surrounding factory classes call: static getters read
 * search keys and a map-type flag from Android Resources, and static creators build the address
 * formatter, settings, dealer factory and charging-station factories. Resource-driven values are
 * read at call time, so they follow the current resource configuration. The one instance method
 * assembles the nearby-destinations repository from all of these pieces.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.apis.autoNavi_places.IAutoNaviPlacesApi;
import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.factory.DefaultSearchRequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.charging.search.factory.SearchRequestFactory;
import de.torvatec.connected.lib.apis.google_places.IGooglePlacesApi;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.core.AddressFormatter;
import de.torvatec.connected.lib.destinations.core.FullAddressFormatter;
import de.torvatec.connected.lib.destinations.core.SimpleAddressFormatter;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationDestinationFactory;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationFactory;
import de.torvatec.connected.lib.destinations.core.dealers.DealerDestinationFactory;
import de.torvatec.connected.lib.destinations.core.dealers.DealerFactory;
import de.torvatec.connected.lib.destinations.repository.DefaultNearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.repository.NearbyDestinationsRepository;
import de.torvatec.connected.lib.destinations.settings.DestinationSettings;
import de.torvatec.connected.lib.destinations.settings.SharedPreferencesDestinationSettings;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

public class DestinationsModule2 {
    /**
     * Each key getter returns the raw string resource; a missing resource id throws
     * Resources.NotFoundException rather than returning null.
     */
    public static String getPlacesNearbyResultsKey(Resources pResources) {
        return pResources.getString(AppResources.StringResources.PLACES_NEARBY_RESULTS_KEY);
    }

    public static String getParkingSearchKeyWord(Resources pResources) {
        return pResources.getString(AppResources.StringResources.PARKING_SEARCH_KEY_WORD);
    }

    public static String getFuelStationSearchKeyWord(Resources pResources) {
        return pResources.getString(AppResources.StringResources.FUEL_STATION_SEARCH_KEY_WORD);
    }

    /**
     * Exact, case-sensitive match: a resource value of "google_map" yields true, while
     * "Google_Map" or an empty string yields false.
     */
    public static boolean isGoogleMapType(Resources pResources) {
        return pResources.getString(AppResources.StringResources.MAP_TYPE_FLAG_NAME)
                .equals("google_map");
    }

    /**
     * Builds the repository by passing every argument straight through in the same order; the
     * three strings and the boolean have the same types as what the static key getters and
     * isGoogleMapType return.
     */
    public NearbyDestinationsRepository createDestinationsPresenter(
            IGooglePlacesApi googlePlacesApi, IAutoNaviPlacesApi autoNaviPlacesApi,
            IMapGatewayApi gatewayApi, LocaleSource localeSource,
            LocationRegionProvider locationRegionProvider, LocationFactory locationFactory,
            DealerFactory dealerFactory,
            SearchRequestFactory pChargingStationSearchRequestFactory,
            ChargingStationFactory pChargingStationAddressSearchHelper,
            FilterSettings pChargingStationStore, SchedulerProvider pSchedulerProvider,
            String pPlacesNearbyResultsKey,
            String pParkingSearchKey,
            String pFuelStationSearchKey,
            boolean pIsGoogleMap) {
        return new DefaultNearbyDestinationsRepository(googlePlacesApi, autoNaviPlacesApi,
                gatewayApi, localeSource, locationRegionProvider, locationFactory, dealerFactory,
                pChargingStationSearchRequestFactory, pChargingStationAddressSearchHelper,
                pChargingStationStore, pSchedulerProvider, pPlacesNearbyResultsKey,
                pParkingSearchKey, pFuelStationSearchKey, pIsGoogleMap);
    }

    /**
     * Wraps the given store without reading from it; each call yields a separate settings object.
     */
    public static DestinationSettings createDestinationStore(PreferenceStore pPreferenceStore) {
        return new SharedPreferencesDestinationSettings(pPreferenceStore);
    }

    public static AddressFormatter createAddressFormatter(Resources pResources) {
        boolean isUseCNFormatter = pResources.getBoolean(
                AppResources.BooleanResources.SHOULD_USE_CN_ADDRESS_FORMATTER);
        return isUseCNFormatter ? new SimpleAddressFormatter() : new FullAddressFormatter();
    }

    public static DealerFactory createDealerFactory(TimeProvider pTimeProvider, AddressFormatter addressFormatter) {
        return new DealerDestinationFactory(pTimeProvider, addressFormatter);
    }

    /**
     * Takes no inputs, so every call returns an equivalent default request factory.
     */
    public static SearchRequestFactory createChargingStationRequestFactory() {
        return new DefaultSearchRequestFactory();
    }

    /**
     * Note the parameter order here is formatter then time provider, the reverse of
     * createDealerFactory.
     */
    public static ChargingStationFactory createAddressSearchHelper(
            AddressFormatter addressFormatter, TimeProvider timeProvider) {
        return new ChargingStationDestinationFactory(addressFormatter, timeProvider);
    }
}
