package de.torvatec.connected.lib.formatting;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.util.Pair;

/**
 * Pairs a TrafficLevel with a duration text for one TravelTimeEntry. In the Android
 * implementation, both methods compute the same level from the same entry. Only the wording of the
 * text differs, and it differs only for durations above one hour.
 */
public interface TrafficInfoProvider {

    /**
     * Gets the travel time entry as a human readable text and additionally determines the traffic level. Workflow:
     * <ul>
     * <li>Translates the {@link TravelTimeEntry} model into a human readable form</li>
     * <li>Calculates the {@link TrafficLevel} based on the {@link TravelTimeEntry}</li>
     * <li>Returns a {@link Pair} object with both information</li>
     * </ul>
     *
     * @param entry The {@link TravelTimeEntry} model.
     * @return A {@link Pair} object including the human readable equivalent and the associated {@link TrafficLevel}.
     */
    Pair<TrafficLevel, String> getTrafficInfo(TravelTimeEntry entry);

    /**
     * Gets the travel time entry as a accessible human readable text and additionally determines the traffic level. Workflow:
     * <ul>
     * <li>Translates the {@link TravelTimeEntry} model into an accessible human readable form</li>
     * <li>Calculates the {@link TrafficLevel} based on the {@link TravelTimeEntry}</li>
     * <li>Returns a {@link Pair} object with both information</li>
     * </ul>
     *
     * @param entry The {@link TravelTimeEntry} model.
     * @return A {@link Pair} object including the accessible human readable equivalent and the associated {@link TrafficLevel}.
     */
    Pair<TrafficLevel, String> getAccessibleTrafficInfo(TravelTimeEntry entry);
}
