/*
 * Backs the hidden diagnostics screen. At construction it reads every stored location and trip
 * row, decodes each from JSON, and keeps the results as lists that feed the share message, the
 * headers and the JSON views. Two boolean relays connect the screen's switches to persisted
 * settings. Values pushed into the secure-flag relay or the leak-canary relay are written to
 * BenderStorage, and the leak-canary value is also applied to the leak canary utility. Both relay
 * subscriptions live in the injected CompositeSubscription, so deinit stops the persistence. The
 * loaded lists are a snapshot taken in the constructor and are never reloaded.
 */
package de.torvatec.connected.lib.bender.presenter;

import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.bender.settings.BenderStorage;
import de.torvatec.connected.lib.common.setup.ContextSetup;
import de.torvatec.connected.lib.database.tables.LocationTable;
import de.torvatec.connected.lib.database.tables.TripTable;
import de.torvatec.connected.lib.location.geocode.DefaultLocation;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.trips.model.Trip;
import de.torvatec.connected.lib.trips.model.TripImpl;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementation of bender presenter.
 */
public class BenderPresenterImpl implements BenderPresenter {

    private UserSession usidSource;

    private rx.subscriptions.CompositeSubscription subscriptions;

    private BenderStorage settings;

    private ContextSetup leakCanary;

    private boolean leakCanaryAvailable;

    private Resources resources;

    private List<Location2> destinations;

    private List<Trip> trips;

    /**
     * A PublishRelay replays nothing, so only switch changes made after the activity subscribes
     * reach bindLeakCanary; no stored value is pushed into it at construction.
     */
    private com.jakewharton.rxrelay.Relay<Boolean, Boolean> leakCanarySubject = com.jakewharton.rxrelay.PublishRelay.create();

    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> secureFlagSubject;

    /**
     * Bender presenter needs a lot of dependencies.
     *
     * @param uidSource          a descriptive interface for usid.
     * @param settings           settings storage.
     * @param leakCanary         a leak canary utility.
     * @param isLeakCanaryAvailable true if leak canary available at all.
     * @param resources          resources.
     * @param subscriptions      a subscription holder.
     * @param secureFlagSubject  a subject for secure flag.
     */
    public BenderPresenterImpl(UserSession uidSource, BenderStorage settings,
            ContextSetup leakCanary, boolean isLeakCanaryAvailable,
            Resources resources, rx.subscriptions.CompositeSubscription subscriptions,
            com.jakewharton.rxrelay.BehaviorRelay<Boolean> secureFlagSubject) {
        this.usidSource = uidSource;
        this.settings = settings;
        this.leakCanary = leakCanary;
        this.leakCanaryAvailable = isLeakCanaryAvailable;
        this.resources = resources;
        this.subscriptions = subscriptions;
        this.secureFlagSubject = secureFlagSubject;
        // Seeding the BehaviorRelay with the stored value means every subscriber, including
        // bindSecureFlag below, first receives the persisted flag; the write-back this triggers
        // stores the same value again.
        this.secureFlagSubject.call(settings.isSecureFlagEnabled());
        // Both loads run synchronously on the constructing thread and must finish here, since the
        // getters read these lists without null checks.
        this.destinations = loadDestinations();
        this.trips = loadTrips();
        bindSecureFlag();
        bindLeakCanary();
    }

    @Override
    public String getUsid() {
        return usidSource.getUsid();
    }

    @Override
    public String getDestinationsJson() {
        // The anonymous TypeToken subclass keeps the generic List<Location2> type that erasure
        // would drop, and Gson serializes against it; an empty list becomes [].
        TypeToken token = new TypeToken<List<Location2>>() {
            };

        return new Gson().toJson(destinations, token.getType());
    }

    @Override
    public String getTripsJson() {
        // Same approach as getDestinationsJson, typed as List<Trip>.
        TypeToken token = new TypeToken<List<Trip>>() {
            };

        return new Gson().toJson(trips, token.getType());
    }

    @Override
    public String getShareMessage() {
        // Format arguments are positional: USID, destination count, destination JSON, trip count,
        // trip JSON. For example, 2 destinations and no trips give counts 2 and 0, with trips JSON
        // []. Both JSON strings are rebuilt on every call.
        return resources.getString(AppResources.StringResources.bender_share_message,
                                   getUsid(),
                                   destinations.size(),
                                   getDestinationsJson(),
                                   trips.size(),
                                   getTripsJson()
        );
    }

    @Override
    public String getDestinationsHeader() {
        // The count is substituted into the resource's format string; for example, 3 stored
        // locations fill it with 3.
        return resources.getString(AppResources.StringResources.bender_destinations, destinations.size());
    }

    @Override
    public String getTripsHeader() {
        return resources.getString(AppResources.StringResources.bender_trips, trips.size());
    }

    @Override
    public boolean isLeakCanaryAvailable() {
        return leakCanaryAvailable;
    }

    @Override
    public com.jakewharton.rxrelay.Relay<Boolean, Boolean> getLeakCanarySubject() {
        return leakCanarySubject;
    }

    @Override
    public boolean isLeakCanaryEnabled() {
        return settings.isLeakCanaryEnabled();
    }

    @Override
    public boolean isSecureFlagEnabled() {
        return settings.isSecureFlagEnabled();
    }

    @Override
    public com.jakewharton.rxrelay.BehaviorRelay<Boolean> getSecureFlagSubject() {
        return secureFlagSubject;
    }

    @Override
    public void init() {
    }

    @Override
    public void deinit() {
        // Once unsubscribed, a CompositeSubscription immediately unsubscribes anything added
        // later, so both relays stop persisting and no new subscription on this holder stays
        // active.
        subscriptions.unsubscribe();
    }

    private List<Location2> loadDestinations() {
        List<Location2> locations = new ArrayList<>();
        // Rows come in whatever order the query returns them. Each row's serialized text is
        // decoded by Gson into a DefaultLocation, and a null text decodes to a null entry.
        List<LocationTable> rows = SQLite.select()
                                        .from(LocationTable.class)
                                        .queryList();

        for (LocationTable locationTable : rows) {
            DefaultLocation location = new Gson().fromJson(locationTable.getLocationSerialized(),
                                            DefaultLocation.class);
            locations.add(location);
        }

        return locations;
    }

    private List<Trip> loadTrips() {
        List<Trip> tripChain = new ArrayList<>();
        List<TripTable> rows = SQLite.select()
                                    .from(TripTable.class)
                                    .queryList();

        for (TripTable tripTable : rows) {
            // Rows decode into the concrete TripImpl because Gson cannot construct the Trip
            // interface.
            TripImpl trip = new Gson().fromJson(tripTable.getTripSerialized(), TripImpl.class);
            tripChain.add(trip);
        }

        return tripChain;
    }

    private void bindSecureFlag() {
        // Every value from the secure-flag relay is persisted, whether it is the seeded one or a
        // switch change.
        subscriptions.add(secureFlagSubject.subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean secureFlag) {
                settings.setSecureFlagEnabled(secureFlag);
            }
                }));
    }

    private void bindLeakCanary() {
        subscriptions.add(leakCanarySubject.subscribe(new rx.functions.Action1<Boolean>() {
            @Override
            public void call(Boolean flag) {
                // The utility is toggled first. The choice is then persisted so that
                // isLeakCanaryEnabled reports it the next time the screen opens.
                leakCanary.setEnabled(flag);
                settings.setLeakCanaryEnabled(flag);
            }
               }));
    }
}
