/*
 * Maps an activity name to a routing target.
 */
package de.torvatec.connected.lib.discover.routing;

public interface ActivityResolver {

    ActivityTarget resolve(String activityName);
}
