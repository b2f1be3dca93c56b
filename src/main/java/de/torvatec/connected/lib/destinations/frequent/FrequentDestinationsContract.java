package de.torvatec.connected.lib.destinations.frequent;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.destinations.repository2.DestinationsRepository;

/**
 * Repository that provides the frequent destinations.
 */
public interface FrequentDestinationsContract extends Initializable, DestinationsRepository {
}
