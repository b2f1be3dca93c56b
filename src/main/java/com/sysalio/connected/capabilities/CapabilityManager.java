/*
 * Fetches the car's capability map through the remoting link on the first lookup and answers every
 * later key lookup from that cached map. The getters are thin lookups of fixed keys, and the
 * navigation flag is parsed from its string.
 */
package com.sysalio.connected.capabilities;

import com.sysalio.connected.internal.remoting.CarConnection;
import com.sysalio.connected.internal.remoting.ConnectionException;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * Capabilities the connected car reports: HMI type and version, vehicle type and country, and
 * whether it has a navigation system.
 */
public class CapabilityManager {

    private final CarConnection mConnection;
    private Map<String, String> mCapabilities;

    public CapabilityManager(CarConnection connection) {
        mConnection = connection;
    }

    /**
     * Synchronized so that concurrent first calls fetch the map only once. If the car returns a
     * null map, nothing is cached, so the next call fetches again.
     */
    private synchronized String get(String key) {
        if (mCapabilities == null) {
            BMWRemoting remoting = mConnection.getRemoting();
            if (remoting == null) {
                throw new ConnectionException("Not connected to the car");
            }
            mCapabilities = remoting.getCapabilities();
        }
        return mCapabilities == null ? null : mCapabilities.get(key);
    }

    public String getHmiType() {
        return get("hmi.type");
    }

    public String getHmiVersion() {
        return get("hmi.version");
    }

    public String getVehicleType() {
        return get("vehicle.type");
    }

    public String getVehicleCountry() {
        return get("vehicle.country");
    }

    public boolean isNavigationAvailable() {
        // Boolean.parseBoolean gives true only for "true" in any case, so a missing key or a null
        // map reads as false.
        return Boolean.parseBoolean(get("navi"));
    }
}
