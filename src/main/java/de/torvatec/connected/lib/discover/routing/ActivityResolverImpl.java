/*
 * Matches the two known activity names exactly and case-sensitively; any other name yields null,
 * and a null name throws NullPointerException.
 */
package de.torvatec.connected.lib.discover.routing;

public class ActivityResolverImpl implements ActivityResolver {

    @Override
    public ActivityTarget resolve(String activityName) {
        if (activityName.equals("RoadsideAssistanceActivity")) {
            return ActivityTarget.ROADSIDE_ASSISTANCE;
        } else if (activityName.equals("NearbyDestinationsSearchResultsActivity")) {
            return ActivityTarget.NEARBY_DEALER_SEARCH;
        }
        return null;
    }
}
