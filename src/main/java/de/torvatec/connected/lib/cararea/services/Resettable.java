/*
 * Declares a single reset method for implementers to provide.
 */
package de.torvatec.connected.lib.cararea.services;

public interface Resettable {
    void reset();
}
