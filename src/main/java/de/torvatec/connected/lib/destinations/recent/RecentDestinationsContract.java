package de.torvatec.connected.lib.destinations.recent;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.destinations.repository2.DestinationsRepository;

/**
 * Repository that provides the recent destinations.
 */
public interface RecentDestinationsContract extends Initializable, DestinationsRepository {

}
