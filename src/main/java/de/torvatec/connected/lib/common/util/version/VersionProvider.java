/*
 * Exposes the platform version and a minimum-version check behind an interface.
 */
package de.torvatec.connected.lib.common.util.version;

public interface VersionProvider {

    int getSdkInt();

    String getRelease();

    int getMinSdk();

    boolean isAtLeastMinSdk();
}
