package de.torvatec.connected.lib.a4a.common.connection.internal;

/**
 * HMI generation of the connected car, UNSPECIFIED when the car reports none that is known.
 */
public enum SafeHMIType {
    UNSPECIFIED,
    ID4,
    ID4PP,
    ID5,
    ID6;

    /**
     * @return the type as reported in analytics and logs
     */
    public String getType() {
        return name();
    }
}
