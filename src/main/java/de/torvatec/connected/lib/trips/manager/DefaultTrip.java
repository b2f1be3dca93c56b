/*
 * Wraps a stored trip model as a Trip, answering id, name, address and date straight from that
 * model, and traffic and distance from the latest travel-time entry. The constructor subscribes to
 * the given travel-time stream at once. Each entry is stored in gatewayTrip and re-emitted through
 * a BehaviorSubject, so late observers of observeGatewayTrip get the newest entry. The
 * subscription is kept in the injected CompositeSubscription, which dispose unsubscribes.
 */
package de.torvatec.connected.lib.trips.manager;

import android.support.annotation.NonNull;

import de.torvatec.connected.lib.apis.gateway.models.traveltime.TravelTimeEntry;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.distance.DistanceFormatter;
import de.torvatec.connected.lib.formatting.TrafficInfoProvider;
import de.torvatec.connected.lib.formatting.TrafficLevel;

import java.util.Date;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class DefaultTrip implements Trip {

    private de.torvatec.connected.lib.trips.model.Trip tripData;
    private TrafficInfoProvider trafficFormatter;
    private DistanceFormatter distanceFormatter;
    private CompositeSubscription subscriptions;
    /**
     * Latest entry from the stream; it is null until the first one arrives, and the traffic and
     * distance getters pass it to their formatters as it is.
     */
    private TravelTimeEntry gatewayTrip;
    /**
     * Field initializers run before the constructor body, so the subject exists even if the stream
     * emits synchronously while subscribeToGatewayTrip subscribes.
     */
    private rx.subjects.BehaviorSubject<TravelTimeEntry> gatewaySubject = rx.subjects.BehaviorSubject.create();

    public DefaultTrip(@NonNull de.torvatec.connected.lib.trips.model.Trip tripData, TrafficInfoProvider trafficFormatter,
                       DistanceFormatter distanceFormatter,
                       Observable<TravelTimeEntry> gatewayObservable,
                       CompositeSubscription subscriptions) {

        this.tripData = tripData;
        this.trafficFormatter = trafficFormatter;
        this.distanceFormatter = distanceFormatter;
        this.subscriptions = subscriptions;
        subscribeToGatewayTrip(gatewayObservable);
    }

    @Override
    public String getId() {
        return tripData.getId();
    }

    @Override
    public String getName() {
        return tripData.getName();
    }

    @Override
    public String getAddress() {
        return tripData.getAddress();
    }

    @Override
    public Date getStartDate() {
        // The start date is the arrival time held by the trip data, as the Trip interface
        // documents.
        return tripData.getArrivalTime();
    }

    @Override
    @NonNull
    public de.torvatec.connected.lib.trips.model.Trip getTripData() {
        return tripData;
    }

    @Override
    public Observable<TravelTimeEntry> observeGatewayTrip() {
        return gatewaySubject.asObservable();
    }

    @Override
    public Pair<TrafficLevel, String> getTrafficConditions() {
        return trafficFormatter.getTrafficInfo(gatewayTrip);
    }

    @Override
    public Pair<TrafficLevel, String> getTrafficDetails() {
        return trafficFormatter.getAccessibleTrafficInfo(gatewayTrip);
    }

    @Override
    public String getDistance() {
        return distanceFormatter.formatOptionalDistance(gatewayTrip);
    }

    @Override
    public void dispose() {
        // After this, no entry reaches gatewayTrip or the subject; the subject is not completed,
        // so its observers stay subscribed but receive nothing new.
        subscriptions.unsubscribe();
    }

    private void subscribeToGatewayTrip(Observable<TravelTimeEntry> rpcObservable) {
        subscriptions.add(rpcObservable.subscribe(new Action1<TravelTimeEntry>() {

            @Override
            public void call(TravelTimeEntry travelTimeEntry) {
                onGatewayTrip(travelTimeEntry);
            }

            private void onGatewayTrip(TravelTimeEntry entry) {
                // The field is set before emitting, so an observer that reacts to onNext by
                // calling the getters already sees the new entry.
                gatewayTrip = entry;
                gatewaySubject.onNext(entry);
            }
        }));
    }

}
