/*
 * Holds static, process-wide facts about the connected car: HMI type, HMI version and its text
 * descriptor, vehicle type, vehicle country, and the connection transport. The static block sets
 * defaults, and initialize replaces them with values read from the car application's capability
 * service and HMI manager. Until initialize runs, the getters return UNSPECIFIED values, version
 * -1.-1.-1 and "UNDEFINED". setConnectionType is independent of initialize; it stores a raw code
 * that getConnectionType maps to USB, BLUETOOTH or UNKNOWN. The observable getters wrap the value
 * held at the moment they are called, so they never emit later changes.
 */
package de.torvatec.connected.lib.a4a.common.connection;

import android.support.annotation.NonNull;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.Version;
import com.sysalio.connected.capabilities.CapabilityManager;
import com.sysalio.connected.car.data.VehicleCountry;
import com.sysalio.connected.car.data.VehicleType;
import com.sysalio.connected.internal.remoting.etch.HMIType;

import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.a4a.common.connection.internal.SafeHMIType;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.ReportException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Observable;

public class A4AConnectionData {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    public enum A4AConnectionType {USB, BLUETOOTH, UNKNOWN}

    /**
     * Filler for every part of a version the car did not report, which gives -1.-1.-1.
     */
    private static final int UNKNOWN_VERSION = -1;

    /**
     * Stays null until setConnectionType accepts a code, and while it is null getConnectionType
     * reports UNKNOWN.
     */
    private static Integer connectionType;
    private static SafeHMIType hmiType;
    private static Version hmiVersion;
    private static String hmiVersionDescriptor;
    private static VehicleType vehicleType;
    private static VehicleCountry vehicleCountry;

    static {
        connectionType = null;
        hmiType = SafeHMIType.UNSPECIFIED;
        hmiVersion = new Version(UNKNOWN_VERSION, UNKNOWN_VERSION, UNKNOWN_VERSION);
        // Starts as the same "UNDEFINED" value that setupHmiVersionDescriptor uses when the car
        // reports none.
        hmiVersionDescriptor = "UNDEFINED";
        vehicleType = VehicleType.UNSPECIFIED;
        vehicleCountry = VehicleCountry.UNSPECIFIED;
    }

    @CarThread
    public static void initialize(@NonNull CarApplication carApplication) {
        // The service is looked up by its string key and cast. Every setup step below reads from
        // this one manager, except the version, which comes from the HMI manager.
        CapabilityManager carCapabilityManager = (CapabilityManager) carApplication.getService("CAR_CAPABILITIES_SERVICE");
        hmiType = setupHmiType(carCapabilityManager);
        hmiVersion = setupHmiVersion(carApplication);
        hmiVersionDescriptor = setupHmiVersionDescriptor(carCapabilityManager);
        vehicleType = setupVehicleType(carCapabilityManager);
        vehicleCountry = setUpVehicleCountry(carCapabilityManager);
        LOGGER.debug("Connection to A4A Vehicle Detected");
        LOGGER.debug("----------------------------------");
        LOGGER.debug("() Type: " + hmiType);
        LOGGER.debug("() Version:" + hmiVersion.getMajor() + "." + hmiVersion.getMinor() + "." + hmiVersion.getRevision());
        LOGGER.debug("() Vehicle: " + vehicleType);
        LOGGER.debug("----------------------------------");
    }

    // Valid connection types are 12 and 13 (USB) and 14 (Bluetooth).
    public static void setConnectionType(int type) throws ReportException {
        // A rejected code throws before assignment, so the stored type is kept after an invalid
        // call. For example, 11 or 15 throws, while 13 is stored.
        if (type < 12 || type > 14) {
            throw new ReportException("Invalid connection type: " + type);
        } else {
            connectionType = type;
        }
    }

    public static A4AConnectionType getConnectionType() {
        A4AConnectionType connType = A4AConnectionType.UNKNOWN;

        if (connectionType != null) {
            // Example: a stored 12 or 13 gives USB and 14 gives BLUETOOTH. No other non-null value
            // can reach here, because setConnectionType rejects it.
            if (connectionType == 12 || connectionType == 13) {
                connType = A4AConnectionType.USB;
            }
            if (connectionType == 14) {
                connType = A4AConnectionType.BLUETOOTH;
            }
        }
        return connType;
    }

    @NonNull
    public static Observable<SafeHMIType> hmiTypeObservable() {
        // Observable.just captures the field's current value, so a subscriber that subscribes
        // after a later initialize still receives the value from when this method was called.
        return Observable.just(hmiType);
    }

    @NonNull
    public static SafeHMIType hmiType() {
        return hmiType;
    }

    @NonNull
    public static String hmiVersionDescriptor() {
        return hmiVersionDescriptor;
    }

    @NonNull
    public static Observable<Version> hmiVersionObservable() {
        return Observable.just(hmiVersion);
    }

    @NonNull
    public static Version hmiVersion() {
        return hmiVersion;
    }

    @NonNull
    public static Observable<VehicleType> vehicleTypeObservable() {
        return Observable.just(vehicleType);
    }

    @NonNull
    public static VehicleType vehicleType() {
        return vehicleType;
    }

    @NonNull
    public static VehicleCountry vehicleCountry() {
        return vehicleCountry;
    }

    public static boolean isID4orID4PP() {
        // Compares against the value set by initialize. Before that, hmiType is UNSPECIFIED and
        // both checks return false.
        return hmiType == SafeHMIType.ID4 || hmiType == SafeHMIType.ID4PP;
    }

    public static boolean isID5() {
        return hmiType == SafeHMIType.ID5;
    }

    @NonNull
    @CarThread
    private static Version setupHmiVersion(@NonNull CarApplication carApplication) {
        Version version = carApplication.getHmiManager().getVersion();
        // A null version from the HMI manager becomes -1.-1.-1, so callers never get null, as the
        // @NonNull contract promises.
        return version == null ? new Version(UNKNOWN_VERSION, UNKNOWN_VERSION, 
                UNKNOWN_VERSION) : version;
    }

    @NonNull
    @CarThread
    private static String setupHmiVersionDescriptor(@NonNull CapabilityManager carCapabilityManager) {
        String descriptor = carCapabilityManager.getHmiVersion();
        return descriptor == null ? "UNDEFINED" : descriptor;
    }

    @NonNull
    @CarThread
    private static SafeHMIType setupHmiType(@NonNull CapabilityManager carCapabilityManager) {
        String typeStr = carCapabilityManager.getHmiType();
        SafeHMIType type = null;

        // A null or empty string skips all matching and ends as UNSPECIFIED.
        if (!StringUtils.isEmpty(typeStr)) {
            // Substring match: the first constant in declaration order whose name occurs anywhere
            // in the reported string wins, so a string such as "xID5y" yields ID5.
            for (SafeHMIType safeType : SafeHMIType.values()) {
                if (typeStr.contains(safeType.name())) {
                    type = safeType;
                    break;
                }
            }

            // Runs after the loop, so it overrides any substring match: a reported ID6L, in any
            // letter case, becomes ID6.
            if (typeStr.equalsIgnoreCase(HMIType.ID6L.name())) {
                type = SafeHMIType.ID6;
            }
        }

        return type == null ? SafeHMIType.UNSPECIFIED : type;
    }

    @NonNull
    @CarThread
    private static VehicleType setupVehicleType(@NonNull CapabilityManager carCapabilityManager) {
        String typeStr = carCapabilityManager.getVehicleType();
        VehicleType type = null;

        if (!StringUtils.isEmpty(typeStr)) {
            typeStr = typeStr.toLowerCase();
            for (VehicleType vehicleType : VehicleType.values()) {
                // The comparison is on the whole string and ignores case. Unlike the HMI type
                // there is no substring match, and an unmatched string ends as UNSPECIFIED.
                if (typeStr.equalsIgnoreCase(vehicleType.name())) {
                    type = vehicleType;
                    break;
                }
            }
        }

        return type == null ? VehicleType.UNSPECIFIED : type;
    }

    @NonNull
    @CarThread
    private static VehicleCountry setUpVehicleCountry(@NonNull CapabilityManager carCapabilityManager) {
        String countryStr = carCapabilityManager.getVehicleCountry();
        VehicleCountry country = null;

        if (!StringUtils.isEmpty(countryStr)) {
            // Follows the same whole-string, case-insensitive rule as the vehicle type. A null,
            // empty or unmatched country yields UNSPECIFIED.
            for (VehicleCountry vehicleCountry : VehicleCountry.values()) {
                if (countryStr.equalsIgnoreCase(vehicleCountry.name())) {
                    country = vehicleCountry;
                    break;
                }
            }
        }
        return country == null ? VehicleCountry.UNSPECIFIED : country;
    }
}
