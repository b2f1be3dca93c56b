/*
 * Display strings for one arrival schedule: a weekday label and its formatted times.
 */
package de.torvatec.connected.lib.settings.view_models.destinations;

public interface ArrivalScheduleItemViewModel {

    String getDayName();

    String getTimesText();
}
