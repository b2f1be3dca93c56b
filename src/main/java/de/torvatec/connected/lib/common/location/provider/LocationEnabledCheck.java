/*
 * Contract for reporting whether any location source can be used.
 */
package de.torvatec.connected.lib.common.location.provider;

public interface LocationEnabledCheck {

    boolean isLocationAvailable();
}
