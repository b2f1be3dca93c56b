package de.torvatec.connected.lib.settings.menu.destinations;

import de.torvatec.connected.lib.settings.destinations.DestinationItem;

import java.util.List;

import rx.Observable;

/**
 * A use case providing a list of learned destinations.
 */

public interface LearnedDestinationsUseCase {

  /**
   * Emits one item per learned destination of the current user.
   */
  Observable<List<DestinationItem>> getLearnedDestinations();

}
