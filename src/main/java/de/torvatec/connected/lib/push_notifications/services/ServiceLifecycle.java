package de.torvatec.connected.lib.push_notifications.services;

/**
 * Service lifecycle manager. Starts and stops the push notification service on session events.
 */
public interface ServiceLifecycle {
    // Currently doesn't have any methods
}
