package de.torvatec.connected.lib.destinations.core.dealers;

import de.torvatec.connected.lib.apis.gateway.models.dealer.Dealer;

/**
 * Factory used to create dealer info objects.
 */
public interface DealerFactory {

    /**
     * pmaDealer is passed through unchanged to the created dealer info.
     */
    DealerInfo create(Dealer dealer, boolean pmaDealer);
}
