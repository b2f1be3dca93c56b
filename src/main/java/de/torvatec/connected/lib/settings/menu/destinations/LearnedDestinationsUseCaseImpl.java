package de.torvatec.connected.lib.settings.menu.destinations;

import de.torvatec.connected.lib.apis.gateway.IMapGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.trips.ArrivalInfo;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.settings.destinations.DestinationItem;
import de.torvatec.connected.lib.settings.destinations.DestinationItemImpl;
import de.torvatec.connected.lib.settings.destinations.DestinationStore;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.List;

import rx.Observable;
import rx.functions.Func2;

/**
 * Implementation of a use case combining the learned destinations of the user
 * with their arrival times into a list of {@link DestinationItem}.
 */

public class LearnedDestinationsUseCaseImpl implements LearnedDestinationsUseCase {

  private IMapGatewayApi mapGatewayApi;
  private UserSession userIdProvider;
  private SchedulerProvider schedulers;
  private LocationFactory locationConverter;
  private DestinationStore destinationStore;

  /**
   * Instantiates a new Use case.
   *
   * @param mapGatewayApi    the map gateway api providing the learned destinations and their arrival times
   * @param userIdProvider   provides the id of the user
   * @param schedulers       scheduler provider for asynchronous operations
   * @param locationConverter factory creating {@link Location2} objects from the learned destinations
   * @param destinationStore the store to save the list of {@link DestinationItem} retrieved from
   *                         the api calls before emitting them
   */
  public LearnedDestinationsUseCaseImpl(final IMapGatewayApi mapGatewayApi,
                             final UserSession userIdProvider,
                             final SchedulerProvider schedulers,
                             final LocationFactory locationConverter,
                             final DestinationStore destinationStore) {
    this.mapGatewayApi = mapGatewayApi;
    this.userIdProvider = userIdProvider;
    this.schedulers = schedulers;
    this.locationConverter = locationConverter;
    this.destinationStore = destinationStore;
  }

  /**
   * Both requests use the user id read at call time, and the combiner receives both lists
   * together.
   */
  @Override
  public Observable<List<DestinationItem>> getLearnedDestinations() {
    return mapGatewayApi.getLearnedDestinationsForUser(userIdProvider.getUsid())
        .zipWith(mapGatewayApi.getArrivalTimesForLearnedDestinationsOfUser(userIdProvider.getUsid()),
            new Func2<List<de.torvatec.connected.lib.apis.gateway.models.trips.Location2>, List<ArrivalInfo>, List<DestinationItem>>() {
            @Override
            public List<DestinationItem> call(List<de.torvatec.connected.lib.apis.gateway.models.trips.Location2> locations2, List<ArrivalInfo> arrivalTimes) {

              // Cleared first so items from an earlier call don't accumulate; because the result
              // is the store's own list, a later call also empties what an earlier caller
              // received.
              destinationStore.clear();

              // Every learned destination becomes an item, including those without arrival info;
              // an empty list yields an empty result.
              for (de.torvatec.connected.lib.apis.gateway.models.trips.Location2 location2 : locations2) {
                DestinationItem destinationItem = new DestinationItemImpl();

                Location2 location = locationConverter.createLocationFromSync(location2);
                destinationItem.setLocation(location);

                // There is no break, so if several entries share the id, the last one wins. With
                // 20 destinations and 20 entries this makes 400 comparisons.
                for (ArrivalInfo arrivalInfo : arrivalTimes) {
                  // location.getId() must be non-null, or this throws NullPointerException.
                  if (location.getId().equals(arrivalInfo.getArrivalLocationId())) {
                    destinationItem.setArrivalTimes(arrivalInfo);
                  }
                }
                destinationStore.add(destinationItem);
              }

              return destinationStore.getAll();
            }
          })
        .subscribeOn(schedulers.ioScheduler())
        .observeOn(schedulers.computationScheduler());
  }

}
