package de.torvatec.connected.lib.common.widgets.fonts;

/**
 * Marker interface for font sources.
 */
public interface FontSource {
}
