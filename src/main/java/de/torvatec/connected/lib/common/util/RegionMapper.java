/*
 * Maps a region name to an AppType by comparing it, ignoring case, against three fixed names, with
 * UNKNOWN as fallback.
 */
package de.torvatec.connected.lib.common.util;

import com.sysalio.connected.AppType;

public class RegionMapper {

    public static AppType toAppType(final String region) {
        if ("rest_of_the_world".equalsIgnoreCase(region)) {
            return AppType.ROW;
        } else if ("north_america".equalsIgnoreCase(region)) {
            return AppType.USA;
        } else if ("china".equalsIgnoreCase(region)) {
            return AppType.CHINA;
        } else {
            // A null region also lands here, because equalsIgnoreCase on a literal returns false
            // for null.
            return AppType.UNKNOWN;
        }
    }
}
