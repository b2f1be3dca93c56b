/*
 * Emits a navigation event toward the vehicle-mapping loading state each time reset is called,
 * after first storing the EULA status through the configuration manager. getNavigation hands out
 * that same relay, and because a PublishRelay replays nothing, only subscribers attached before
 * reset receive the event.
 */
package de.torvatec.connected.lib.vehicle_mapping.presenter;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.routing.VehicleMappingDestination;

import rx.Observable;

public class MapVehicleLoader implements NavigationSource {

    private PublishRelay<VehicleMappingDestination> mapVehicleScreen;
    private ConfigurationManager configurationManager;

    public MapVehicleLoader(final ConfigurationManager configurationManager) {
        mapVehicleScreen = PublishRelay.create();
        this.configurationManager = configurationManager;
    }

    @Override
    public void reset() {
        configurationManager.storeEulaStatus();
        mapVehicleScreen.call(VehicleMappingDestination.MAP_VEHICLE_FRAGMENT_LOADING_STATE);
    }

    @Override
    public Observable<VehicleMappingDestination> getNavigation() {
        return mapVehicleScreen;
    }
}
