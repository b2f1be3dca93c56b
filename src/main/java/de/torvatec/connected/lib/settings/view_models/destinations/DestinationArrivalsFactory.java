package de.torvatec.connected.lib.settings.view_models.destinations;

/**
 * Builds the arrival list for the destination with the given id.
 */
public interface DestinationArrivalsFactory {
    DestinationArrivals create(String destinationId);
}
