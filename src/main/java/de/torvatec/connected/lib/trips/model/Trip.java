/*
 * Describes a trip whose name, address and arrival time can be read, set silently, set with
 * notification, or observed as Rx streams. Holders can collect their own Rx subscriptions in a
 * per-trip CompositeSubscription and release them together through clearSubscriptions.
 */
package de.torvatec.connected.lib.trips.model;

import android.support.annotation.NonNull;

import java.util.Date;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

public interface Trip
{
    void setName(String name);

    void setAddress(String address);

    void setArrivalTime(Date arrivalTime);

    String getId();

    String getName();

    void setAddressAndNotify(String address);

    void setArrivalTimeAndNotify(Date arrivalTime);

    String getAddress();

    String getDestinationLocationId();

    TripType getType();

    Date getArrivalTime();

    Observable<String> observeName();

    Observable<String> observeAddress();

    Observable<Date> observeArrivalTime();

    Observable<String> observeNameChanges();

    Observable<String> observeAddressChanges();

    Observable<Date> observeArrivalTimeChanges();

    boolean isExpired();

    String toJson();

    /**
     * Implementations return a non-null container even when nothing has been added yet.
     */
    @NonNull
    CompositeSubscription getSubscriptions();

    void clearSubscriptions();
}
