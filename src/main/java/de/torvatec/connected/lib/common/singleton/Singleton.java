package de.torvatec.connected.lib.common.singleton;

/**
 * Defines an application-wide singleton.
 */
public enum Singleton {

    /**
     * Enum with a single constant gives exactly one instance, which Java serialization and
     * reflection cannot duplicate.
     */
    INSTANCE;
}
