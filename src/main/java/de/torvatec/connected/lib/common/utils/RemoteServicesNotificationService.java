package de.torvatec.connected.lib.common.utils;

/**
 * Notifies about remote services; LibraryComponent can inject it.
 */
public class RemoteServicesNotificationService {
}
