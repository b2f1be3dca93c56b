/*
 * Adapts a destination's arrival schedules into indexed access. Each get call creates a fresh item
 * view model through the factory rather than storing one.
 */
package de.torvatec.connected.lib.settings.view_models.destinations;

import de.torvatec.connected.lib.apis.gateway.models.trips.ArrivalSchedule;
import de.torvatec.connected.lib.settings.destinations.DestinationItem;

import java.util.List;

public class DestinationArrivalsImpl implements DestinationArrivals {

    private ArrivalScheduleItemFactory factory;

    private List<ArrivalSchedule> arrivalSchedules;

    public DestinationArrivalsImpl(DestinationItem destinationItem, ArrivalScheduleItemFactory arrivalScheduleItemFactory) {
        factory = arrivalScheduleItemFactory;

        // A missing destination and a missing arrival-times holder both leave the list null, which
        // size() reports as 0.
        if (destinationItem == null || destinationItem.getArrivalTimes() == null) {
            arrivalSchedules = null;
        } else {
            arrivalSchedules = destinationItem.getArrivalTimes().getArrivalTimes();
        }
    }


    @Override
    public int size() {
        // Also covers an inner list that is null.
        return arrivalSchedules == null ? 0 : arrivalSchedules.size();
    }

    @Override
    public ArrivalScheduleItemViewModel get(int position) {
        // Valid only for 0 <= position < size(). With a null list (size 0) this throws
        // NullPointerException, so callers check size() first.
        return factory.create(arrivalSchedules.get(position));
    }

}
