package de.torvatec.connected.lib.vehicle.services;

import android.support.annotation.Nullable;

import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;

import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is a convenience super class providing functionality for every
 * {@link VehicleRepository}. The support offer is limited to the active vehicle and the
 * cached vehicles. Additionally the
 * {@link EventBus} is used to notify observers about changing
 * active vehicles. Extending classes must only provide implementation about:
 * <ul>
 * <li>loadVehicles (from a source)</li>
 * </ul>
 */
public abstract class AbstractActiveVehicleHolder implements VehicleRepository {

    /**
     * The logger.
     */
    private static Logger logger = LoggerFactory.getLogger("app");

    /**
     * The vehicle store.
     */
    private VehicleStore vehicleStore;

    /**
     * Publishes changes of the active vehicle.
     */
    private EventBus eventBus;

    /**
     * CreateR.
     *
     * @param vehicleStore The vehicle store.
     * @param bus          The event bus.
     */
    public AbstractActiveVehicleHolder(VehicleStore vehicleStore, EventBus bus) {
        this.vehicleStore = vehicleStore;
        this.eventBus = bus;
    }

    /**
     * Obtains the currently selected vehicle from the vehicle repository.
     *
     * @return The selected vehicle
     */
    @Nullable
    @Override
    public Vehicle getCurrentVehicle() {
        // Reads from the store on every call; no copy of the vehicle is kept here.
        return this.vehicleStore.getSelectedVehicle();
    }

    @Override
    public void setCurrentVehicle(@Nullable Vehicle vehicle) {
        logger.debug("UPDATE: Active vehicle");
        logger.debug(vehicle == null ? "null" : ToStringBuilder.reflectionToString(vehicle));

        // The store is updated before publishing, so listeners calling getCurrentVehicle see the
        // new vehicle. A null vehicle is passed to both the store and the bus.
        this.vehicleStore.setSelectedVehicle(vehicle);
        eventBus.publish(vehicle);
    }

    @Nullable
    @Override
    public List<Vehicle> getCachedVehicles() {
        // May return null.
        return this.vehicleStore.getVehicles();
    }

}
