package de.torvatec.connected.lib.vehicle_mapping.support;

/**
 * The user's role for a vehicle. UNKNOWN is left out when serialized (see UserRoleSerializer).
 */
public enum UserRole {
    PRIMARY_DRIVER,
    SECONDARY_DRIVER,
    UNKNOWN
}
