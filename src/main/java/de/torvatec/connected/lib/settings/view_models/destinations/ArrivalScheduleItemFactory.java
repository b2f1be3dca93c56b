/*
 * Builds the display view model for one arrival schedule, so callers need no formatter or day
 * names.
 */
package de.torvatec.connected.lib.settings.view_models.destinations;

import de.torvatec.connected.lib.apis.gateway.models.trips.ArrivalSchedule;

public interface ArrivalScheduleItemFactory {
    ArrivalScheduleItemViewModel create(ArrivalSchedule arrivalSchedule);
}
