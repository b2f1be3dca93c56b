package de.torvatec.connected.lib.vehicle_mapping.support;

/**
 * Turns a failure into a message the user can read.
 */
public interface ErrorMapper {

    String resolve(Throwable throwable);
}
