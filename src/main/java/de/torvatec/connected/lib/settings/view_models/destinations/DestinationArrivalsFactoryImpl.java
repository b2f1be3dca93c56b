/*
 * Looks a destination up by id in the destination store. It then wraps the result, together with
 * the item factory, in a DestinationArrivalsImpl.
 */
package de.torvatec.connected.lib.settings.view_models.destinations;

import de.torvatec.connected.lib.settings.destinations.DestinationItem;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;

public class DestinationArrivalsFactoryImpl implements DestinationArrivalsFactory {

    private DestinationStore destinationStore;

    private ArrivalScheduleItemFactory arrivalScheduleFactory;


    public DestinationArrivalsFactoryImpl(DestinationStore destinationStore, ArrivalScheduleItemFactory arrivalScheduleFactory) {
        this.destinationStore = destinationStore;
        this.arrivalScheduleFactory = arrivalScheduleFactory;
    }

    @Override
    public DestinationArrivals create(String destinationId) {
        // A null lookup result is passed on unchanged; DestinationArrivalsImpl then reports zero
        // arrivals instead of failing here.
        DestinationItem destination = destinationStore.findById(destinationId);
        return new DestinationArrivalsImpl(destination, arrivalScheduleFactory);
    }
}
