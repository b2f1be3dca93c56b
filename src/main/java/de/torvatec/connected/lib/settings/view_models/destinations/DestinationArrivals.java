package de.torvatec.connected.lib.settings.view_models.destinations;

/**
 * Positional, read-only access to the arrival-schedule item view models of one destination.
 */
public interface DestinationArrivals {
    int size();
    ArrivalScheduleItemViewModel get(int position);
}
