/*
 * Builds arrival-schedule item view models that all share the one time formatter and day-name
 * array given here. Every row is therefore formatted the same way without wiring each item by
 * hand.
 */
package de.torvatec.connected.lib.settings.view_models.destinations;

import de.torvatec.connected.lib.apis.gateway.models.trips.ArrivalSchedule;
import de.torvatec.connected.lib.formatting.TimeFormatter;

public class ArrivalScheduleItemFactoryImpl implements ArrivalScheduleItemFactory {

    TimeFormatter timeFormatter;

    /**
     * Indexed by the schedule's one-based day minus one; see
     * ArrivalScheduleItemViewModelImpl.getDayName.
     */
    String[] dayNames;

    public ArrivalScheduleItemFactoryImpl(TimeFormatter timeFormatter, String[] dayNames) {
        this.timeFormatter = timeFormatter;
        this.dayNames = dayNames;
    }

    @Override
    public ArrivalScheduleItemViewModel create(ArrivalSchedule arrivalSchedule) {
        return new ArrivalScheduleItemViewModelImpl(arrivalSchedule, timeFormatter, dayNames);
    }

}
