package de.torvatec.connected.lib.clipboard;

/**
 * Marker interface declaring a source as being capable of detecting clipboard content.
 */

public interface ClipboardSource {
}
