package de.torvatec.connected.lib.injection;

/**
 * Marker component without injection points.
 */
public interface ComponentMarker {

}
