package de.torvatec.connected.lib.common;

/**
 * Helper of the remote status views; LibraryComponent can inject it.
 */
public class RemoteStatusViewHelper {
}
