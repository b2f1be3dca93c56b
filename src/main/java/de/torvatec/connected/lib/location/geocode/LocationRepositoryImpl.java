/*
 * Keeps all known locations in memory and publishes the full list through a BehaviorRelay after
 * each change, with a separate stream for deletions. Added locations are deduplicated by Location2
 * equality, so callers get back the stored instance. The change streams of each stored location
 * are subscribed, and those subscriptions are gathered in the CompositeSubscription passed to the
 * constructor. updateLocations replaces the whole list with the merged sync result whenever the
 * two differ, and deleted locations are collected until the next sync.
 */
package de.torvatec.connected.lib.location.geocode;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.constants.AnalyticsEvent;
import de.torvatec.connected.lib.constants.ParameterKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.util.time.TimeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationRepositoryImpl implements LocationRepository {
    private static final Logger LOG = LoggerFactory.getLogger("console");

    private TimeProvider clock;
    private LocationFactory factory;
    private AnalyticsTracker tracker;

    /**
     * Seeded with the live locations list and re-emitted with that same list object each time, so
     * subscribers see one mutable list rather than snapshots.
     */
    private BehaviorRelay<List<Location2>> locationsSubject;
    private PublishRelay<Location2> locationSubject;
    private PublishRelay<Location2> deletedSubject;
    private List<Location2> locations;
    /**
     * Selection order, oldest first, kept by selectLocation; it is separate from locations, though
     * findLocation searches it too.
     */
    private List<Location2> recentLocations;
    /**
     * Filled by deleteLocation and emptied by every updateLocations call.
     */
    private List<Location2> deletedLocations;

    /**
     * Shared holder supplied by the caller; each stored location's own CompositeSubscription is
     * added to it.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;

    public LocationRepositoryImpl(AnalyticsTracker tracker, LocationFactory factory, TimeProvider clock, rx.subscriptions.CompositeSubscription subscriptions) {
        this.tracker = tracker;
        this.factory = factory;
        this.clock = clock;

        this.recentLocations = new ArrayList<>();
        // Copy-on-write iterators work on a snapshot, so the list can change during a loop without
        // ConcurrentModificationException.
        this.locations = new CopyOnWriteArrayList<>();
        this.locationsSubject = BehaviorRelay.create(locations);
        this.locationSubject = PublishRelay.create();

        this.deletedLocations = new CopyOnWriteArrayList<>();
        this.subscriptions = subscriptions;

        this.deletedSubject = PublishRelay.create();
    }

    @Override
    public Location2 addLocation(Location2 location) {
        // contains and indexOf use Location2.equals, so a SHARED location with the same name and
        // address in another case and the same interaction time counts as present. In that case
        // the stored instance is returned instead of the argument, and no subscription, emission
        // or analytics event happens.
        if (location != null && !locations.contains(location)) {
            locations.add(location);

            subscribeLocations(Collections.singletonList(location));

            notifyLocationsChanged();
            notifyLocationAdded(location);
        } else if (location != null) {
            location = locations.get(locations.indexOf(location));
        }
        return location;
    }

    @Override
    public List<Location2> addLocations(Map<String, String> locationsJson) {
        List<Location2> newLocations = new ArrayList<>();
        // Keys are ids and values are JSON; createLocation appends each accepted location to the
        // list at once, so a later entry equal to an earlier one in the same map is dropped too.
        for (Map.Entry<String, String> entry : locationsJson.entrySet()) {
            Location2 location = createLocation(entry.getKey(), entry.getValue());
            if (location != null) {
                newLocations.add(location);
            }
        }

        // Subscribing and one list emission happen once for the whole batch, and unlike
        // addLocation no analytics event is sent.
        if (!newLocations.isEmpty()) {
            subscribeLocations(newLocations);
            notifyLocationsChanged();
        }

        return newLocations;
    }

    @Nullable
    private Location2 createLocation(String id, String locationData) {
        // Returns null both for invalid JSON and for a location already stored, so the caller only
        // sees new ones.
        Location2 location = factory.createLocationFromJson(id, locationData);
        if (location != null && !locations.contains(location)) {
            locations.add(location);
        } else {
            location = null;
        }

        return location;
    }

    @Override
    public Location2 selectLocation(Location2 location) {
        if (location != null) {
            // Removing first keeps each location at most once and moves a reselected one to the
            // end: selecting A, B, then A gives [B, A].
            if (recentLocations.contains(location)) {
                recentLocations.remove(location);
            }
            recentLocations.add(location);
        }
        return location;
    }

    @Override
    public Location2 addLocationById(final String locationId) {
        // Only stamps the current time on a location found by id and adds nothing; for
        // non-CALENDAR locations the time is part of equals and hashCode, so afterwards the
        // location no longer equals copies that carry the old time.
        final Location2 location = findLocation(locationId);
        if (location != null) {
            location.setInteractionTime(clock.now());
        }
        return location;
    }

    @Override
    public Location2 findLocation(final String locationId) {
        Location2 location = null;
        if (locationId != null && !locationId.isEmpty()) {
            // Stored locations come before recent ones in this temporary list, so a stored match
            // wins over a recent one with the same id; ids must match exactly, including case.
            Collection<Location2> locationList = filterLocationsByIdIn(locationId, new ArrayList<Location2>() {
                {
                    addAll(locations);
                    addAll(recentLocations);
                }
            });
            // take the first match
            ArrayList<Location2> list = new ArrayList<>(locationList);
            if (list.size() > 0) {
                location = list.get(0);
            }
        }
        return location;
    }

    @Override
    public Collection<Location2> findLocations(Collection<String> locationIds) {
        // Searches only the stored list; the result is a live Guava filtered view of it, or an
        // empty list when the ids are null or empty.
        return findLocationsByIds(locationIds);
    }

    @Override
    public rx.Observable<List<Location2>> observeLocations() {
        return locationsSubject.asObservable();
    }

    @Override
    public rx.Observable<Location2> observeDeletedLocations() {
        return deletedSubject.asObservable();
    }

    @Override
    public List<Location2> getDeletedLocations() {
        // Hands out the internal list itself, so callers see later deletions and the clearing done
        // by updateLocations.
        return deletedLocations;
    }

    @Override
    public boolean deleteLocation(@NonNull String locationId) {
        boolean deleted = false;

        // Several stored locations may share the id, and all are removed. removed is a live view
        // over locations, so it must be copied into deletedLocations before removeAll; afterwards
        // the view would be empty.
        final Collection<Location2> removed = findLocationsById(locationId);
        if (removed != null && !removed.isEmpty()) {
            //cleanup
            for (Location2 l : removed) {
                // Ending the location's own subscriptions stops its change callbacks; the deletion
                // stream and analytics fire once per location, and the list emission fires once at
                // the end.
                l.getSubscriptions().unsubscribe();

                notifyLocationDeleted(l);
                notifyLocationRemoved(l);
            }

            deleted = true;

            deletedLocations.addAll(removed);
            locations.removeAll(removed);

            notifyLocationsChanged();
        }

        return deleted;
    }

    @Override
    public void clearLocations() {
        for (Location2 l : locations) {
            // CompositeSubscription.remove also unsubscribes what it removes; clearSubscriptions
            // then drops the location's holder, so a later re-add starts with a new one. Recent
            // and deleted lists are left unchanged.
            subscriptions.remove(l.getSubscriptions());
            l.clearSubscriptions();
        }
        locations.clear();
        notifyLocationsChanged();
    }

    @Override
    public void updateLocations(@NonNull List<de.torvatec.connected.lib.apis.gateway.models.trips.Location2> syncLocations) {

        // Sync entries equal to stored locations are replaced by the stored instances, which keep
        // their observers and state.
        final List<Location2> mergedLocations = mergeSyncLocations(syncLocations);

        if (isLocationListChanged(mergedLocations)) {
            // Each location's holder is ended and dropped, then the shared holder is cleared,
            // which unsubscribes its contents but leaves it usable. Stored instances may reappear
            // in mergedLocations, so subscribeLocations must run after this to give them fresh
            // holders from getSubscriptions.
            for (Location2 l : locations) {
                l.clearSubscriptions();
            }

            locations.clear();
            subscriptions.clear();

            // re-subscribe
            subscribeLocations(mergedLocations);

            locations.addAll(mergedLocations);
            notifyLocationsChanged();
        }

        // Runs even when nothing changed, so the deleted record only covers the time between two
        // syncs.
        deletedLocations.clear();
    }


    /**
     * Compares the given locations with our own.
     * <p>
     * A different size means the lists changed.
     * <p>
     * If the sizes match, we iterate through the provided list and see if it contains elements
     * that are not part of our own.
     *
     */
    private boolean isLocationListChanged(@NonNull List<Location2> newLocations) {
        // Example: stored [A, B] and new [A, C] have the same size, but C is not stored, so the
        // result is true; order is ignored.
        if (newLocations.size() != this.locations.size()) {
            return true;
        }

        boolean result = false;
        for (Location2 l : newLocations) {
            if (!locations.contains(l)) {
                // this list contains a location that we don't have
                result = true;
                LOG.debug("Location with id " + l.getId() + " is different");
                break;
            }
        }

        return result;
    }

    @NonNull
    private List<Location2> mergeSyncLocations(List<de.torvatec.connected.lib.apis.gateway.models.trips.Location2> syncLocations) {
        // The HashSet drops sync entries equal to one another, and the order of the resulting list
        // is arbitrary.
        Set<Location2> newLocations = new HashSet<>();

        for (de.torvatec.connected.lib.apis.gateway.models.trips.Location2 syncLoc : syncLocations) {
            // Invalid sync entries come back null and are skipped, since no stored element equals
            // null.
            Location2 location = factory.createLocationFromSync(syncLoc);
            location = findEqualLocation(location) != null ? findEqualLocation(location) : location;
            if (location != null) {
                newLocations.add(location);
            }
        }

        return new ArrayList<>(newLocations);
    }

    /**
     * Subscribe to updates
     */
    private void subscribeLocations(List<Location2> locations) {
        for (final Location2 location : locations) {

            subscribeToName(location);
            subscribeToAddress(location);
            subscribeToLocation(location);

            // Adding each location's holder to the shared one lets a clear of the shared holder
            // end every per-location stream at once.
            subscriptions.add(location.getSubscriptions());

        }
    }

    /**
     * Applies name changes to the stored location.
     */
    private void subscribeToName(final Location2 location) {
        // The change relay emits only values set after subscribing. Repeated and null names are
        // filtered out, then indexOf finds the first stored element equal to this location,
        // normally the instance itself, whose field setName has already set. The silent setter
        // writes the value without emitting on the relays again, and then the single-location and
        // whole-list relays fire.
        location.getSubscriptions().add(
                location.observeNameChanges()
                        .distinctUntilChanged()
                        .filter(new rx.functions.Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                LOG.debug("Location " + location.getId() + " update");
                                return s != null;
                            }
                        })
                        .subscribe(new rx.functions.Action1<String>() {
                            @Override
                            public void call(String nameValue) {
                                if (locations != null) {
                                    int location_idx = locations.indexOf(location);
                                    if (location_idx != -1) {
                                        Location2 existing = locations.get(location_idx);
                                        if (existing != null) {
                                            existing.setNameSilently(nameValue);
                                            notifyLocationChanged(location);
                                            notifyLocationsChanged();
                                        }
                                    }
                                }
                            }
                        })
        );
    }

    /**
     * Applies address changes to the stored location.
     */
    private void subscribeToAddress(final Location2 location) {
        // Same flow as subscribeToName, applied to addresses.
        location.getSubscriptions().add(
                location.observeAddressChanges()
                        .distinctUntilChanged()
                        .filter(new rx.functions.Func1<String, Boolean>() {
                            @Override
                            public Boolean call(String s) {
                                LOG.debug("Location " + location.getId() + " update");
                                return s != null;
                            }
                        })
                        .subscribe(new rx.functions.Action1<String>() {
                            @Override
                            public void call(String addressValue) {
                                if (locations != null) {
                                    int location_idx = locations.indexOf(location);
                                    if (location_idx != -1) {
                                        Location2 existing = locations.get(location_idx);
                                        if (existing != null) {
                                            existing.setAddressSilently(addressValue);
                                            notifyLocationChanged(location);
                                            notifyLocationsChanged();
                                        }
                                    }
                                }
                            }
                        }));
    }

    private void subscribeToLocation(final Location2 location) {
        // Same flow for coordinates; distinctUntilChanged compares values with LatLng.equals.
        location.getSubscriptions().add(
                location.observeLocationChanges()
                        .distinctUntilChanged()
                        .filter(new rx.functions.Func1<LatLng, Boolean>() {
                            @Override
                            public Boolean call(LatLng s) {
                                LOG.debug("Location " + location.getId() + " update");
                                return s != null;
                            }
                        })
                        .subscribe(new rx.functions.Action1<LatLng>() {
                            @Override
                            public void call(LatLng latlng) {
                                if (locations != null) {
                                    int location_idx = locations.indexOf(location);
                                    if (location_idx != -1) {
                                        Location2 existing = locations.get(location_idx);
                                        if (existing != null) {
                                            existing.setLocationSilently(latlng);
                                            notifyLocationChanged(location);
                                            notifyLocationsChanged();
                                        }
                                    }
                                }
                            }
                        }));
    }

    private void notifyLocationsChanged() {
        LOG.debug("HARD: Location collection update");
        locationsSubject.call(locations);
    }

    private void notifyLocationChanged(Location2 location) {
        LOG.debug("HARD: Location " + location.getId() + " update");
        locationSubject.call(location);
    }

    private void notifyLocationDeleted(Location2 location) {
        LOG.debug("HARD: Location " + location.getId() + " deleted");
        deletedSubject.call(location);
    }

    private void notifyLocationAdded(Location2 l) {

        // Sends the enum constant name, such as SHARED, not the Gson serialized name.
        tracker.trackWithParam(AnalyticsEvent.DESTINATION_ADDED, new Pair<>(ParameterKey.TYPE, l.getType().toString()));
    }

    private void notifyLocationRemoved(Location2 l) {

        tracker.trackWithParam(AnalyticsEvent.DESTINATION_DELETED, new Pair<>(ParameterKey.TYPE, l.getType().toString()));
    }

    private Collection<Location2> findLocationsById(String locId) {
        return filterLocationsByIdIn(locId, this.locations);
    }

    private Collection<Location2> filterLocationsByIdIn(String locId, Collection<Location2> collectionIn) {
        return filterLocationsByIds(Collections.singletonList(locId), collectionIn);
    }

    private Collection<Location2> findLocationsByIds(Collection<String> locIds) {
        return filterLocationsByIds(locIds, this.locations);
    }

    /**
     * Filters the given collection to the locations whose id is in the given ids.
     */
    private Collection<Location2> filterLocationsByIds(final Collection<String> locIds, Collection<Location2> collectionIn) {
        // Returns a new empty list for null or empty ids; otherwise Collections2.filter returns a
        // live view that re-checks the predicate on each access and matches ids exactly and
        // case-sensitively, unlike CALENDAR equality.
        Collection<Location2> filtered = new ArrayList<>();
        if (locIds != null && !locIds.isEmpty()) {
            filtered = Collections2.filter(collectionIn, new Predicate<Location2>() {

                @Override
                public boolean apply(Location2 l) {
                    return locIds.contains(l.getId());
                }
            });
        }
        return filtered;
    }

    private Location2 findEqualLocation(Location2 location) {
        // Linear search by equals that returns the stored instance, or null, so sync results can
        // reuse existing objects.
        for (Location2 l : locations) {
            if (Objects.equals(l, location)) {
                return l;
            }
        }
        return null;
    }
}
