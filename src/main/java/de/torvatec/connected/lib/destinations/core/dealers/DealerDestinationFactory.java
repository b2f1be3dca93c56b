/*
 * Creates a DealerDestination on each call with the injected TimeProvider and AddressFormatter,
 * passing the pmaDealer flag through unchanged.
 */
package de.torvatec.connected.lib.destinations.core.dealers;

import de.torvatec.connected.lib.apis.gateway.models.dealer.Dealer;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.core.AddressFormatter;
import de.torvatec.connected.lib.error.LocationCreationException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of {@link DealerFactory}.
 */
public class DealerDestinationFactory implements DealerFactory {

    /**
     * Logs through the logger named "console".
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("console");

    private TimeProvider timeProvider;
    private AddressFormatter addressFormatter;

    public DealerDestinationFactory(TimeProvider timeProvider, AddressFormatter addressFormatter) {
        this.timeProvider = timeProvider;
        this.addressFormatter = addressFormatter;
    }

    @Override
    public DealerInfo create(Dealer dealer, boolean pmaDealer) {
        DealerDestination destination = null;
        try {
            // A LocationCreationException or NullPointerException, including one from a null
            // dealer or a dealer with no geo location, is logged and yields null, so callers
            // receive null rather than an exception.
            destination = new DealerDestination(dealer, pmaDealer, timeProvider, addressFormatter);
        } catch (LocationCreationException | NullPointerException e) {
            LOGGER.warn("Failed to create dealer destination", e);
        }
        return destination;
    }
}
