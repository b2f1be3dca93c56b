/*
 * Mutable trip model that Gson can serialise. The persisted fields carry @SerializedName, while
 * the Rx relays are transient and left out of the JSON. The constructor validates the required
 * arguments and subscribes to a name observable, and each value it emits updates the name and
 * notifies observers. Name, address and arrival time each have a BehaviorRelay, which gives new
 * subscribers the latest value, and a PublishRelay, which gives only later changes. All relays are
 * created lazily by the observe methods. Equality and hashing depend on the trip type: calendar
 * trips match by id, other trips by destination and arrival time.
 */
package de.torvatec.connected.lib.trips.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.error.TripCreationException;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class TripImpl implements Trip
{
    /**
     * 86,400,000 ms, used by isExpired to set the expiry cutoff one day before now.
     */
    private static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    @SerializedName("name") private String name;
    @SerializedName("id") private String id;
    @SerializedName("destinationLocationId") private String destinationLocationId;
    @SerializedName("address") private String address;
    @SerializedName("type") private TripType type;
    @SerializedName("arrivalTime") private Date arrivalTime;

    /**
     * These fields are transient so that toJson leaves them out of the JSON and only the data
     * fields are written.
     */
    private transient BehaviorRelay<String> nameSubject;
    private transient PublishRelay<String> nameEvents;
    private transient BehaviorRelay<String> addressSubject;
    private transient PublishRelay<String> addressEvents;
    private transient BehaviorRelay<Date> arrivalTimeSubject;
    private transient PublishRelay<Date> arrivalTimeEvents;
    private transient CompositeSubscription subscriptions;

    /**
     * The name is not a parameter; it arrives through emissions of tripName. An empty string
     * counts as missing, just like null, and causes TripCreationException. arrivalTime is the only
     * value allowed to be null.
     */
    public TripImpl(@NonNull String id,
                    @NonNull String destinationLocationId,
                    @NonNull String address,
                    @NonNull Observable<String> tripName,
                    @NonNull TripType type,
                    Date arrivalTime) throws TripCreationException
    {
        if (isPresent(id) && isPresent(destinationLocationId)
                && isPresent(address) && isPresent(tripName) && isPresent(type))
        {
            this.id = id;
            this.destinationLocationId = destinationLocationId;
            this.address = address;
            this.type = type;
            this.arrivalTime = arrivalTime;
            // Called after the other fields are set. If tripName emits synchronously, the name is
            // set before the constructor returns; no observer is notified at that point, because
            // no relay exists yet.
            subscribeToName(tripName);
        }
        else
        {
            throw new TripCreationException("Invalid parameter type. One or more required "
                    + "parameters are null");
        }
    }

    @Override
    public String getId()
    {
        return id;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public String getDestinationLocationId()
    {
        return destinationLocationId;
    }

    @Override
    public String getAddress()
    {
        return address;
    }

    @Override
    public TripType getType()
    {
        return type;
    }

    @Override
    public Date getArrivalTime()
    {
        return arrivalTime;
    }

    /**
     * Not part of Trip. For CALENDAR trips the id feeds hashCode, so changing it while the trip is
     * inside a hashed collection makes the trip unfindable there.
     */
    public void setId(String id)
    {
        this.id = id;
    }

    @Override
    public void setArrivalTimeAndNotify(Date arrivalTime)
    {
        this.arrivalTime = arrivalTime;
        // A relay is null until someone observes it. An update before that only changes the field,
        // and the first later observeArrivalTime call starts from the new value.
        if (arrivalTimeSubject != null)
        {
            arrivalTimeSubject.call(arrivalTime);
        }
        if (arrivalTimeEvents != null)
        {
            arrivalTimeEvents.call(arrivalTime);
        }
    }

    @Override
    public void setAddressAndNotify(String address)
    {
        this.address = address;
        if (addressSubject != null)
        {
            addressSubject.call(address);
        }
        if (addressEvents != null)
        {
            addressEvents.call(address);
        }
    }

    /**
     * Receives each value emitted by the constructor's name observable.
     */
    public void setNameAndNotify(String name)
    {
        this.name = name;
        if (nameSubject != null)
        {
            nameSubject.call(name);
        }
        if (nameEvents != null)
        {
            nameEvents.call(name);
        }
    }

    /**
     * The plain setters never notify. A BehaviorRelay created earlier keeps replaying the old
     * value until a notifying setter runs.
     */
    @Override
    public void setName(@Nullable String name)
    {
        this.name = name;
    }

    @Override
    public void setAddress(@Nullable String address)
    {
        this.address = address;
    }

    @Override
    public void setArrivalTime(@Nullable Date arrivalTime)
    {
        this.arrivalTime = arrivalTime;
    }

    @Override
    public Observable<String> observeName()
    {
        // Created on first use and seeded with the current field value, so every subscriber first
        // receives the latest name.
        if (nameSubject == null)
        {
            nameSubject = BehaviorRelay.create(name);
        }
        return nameSubject.asObservable();
    }

    @Override
    public Observable<String> observeAddress()
    {
        if (addressSubject == null)
        {
            addressSubject = BehaviorRelay.create(address);
        }
        return addressSubject.asObservable();
    }

    @Override
    public Observable<Date> observeArrivalTime()
    {
        if (arrivalTimeSubject == null)
        {
            arrivalTimeSubject = BehaviorRelay.create(arrivalTime);
        }
        return arrivalTimeSubject.asObservable();
    }

    @Override
    public Observable<String> observeNameChanges()
    {
        // Created on first use. A PublishRelay delivers only the values pushed after the
        // subscriber joins, with no replay.
        if (nameEvents == null)
        {
            nameEvents = PublishRelay.create();
        }
        return nameEvents.asObservable();
    }

    @Override
    public Observable<String> observeAddressChanges()
    {
        if (addressEvents == null)
        {
            addressEvents = PublishRelay.create();
        }
        return addressEvents.asObservable();
    }

    @Override
    public Observable<Date> observeArrivalTimeChanges()
    {
        if (arrivalTimeEvents == null)
        {
            arrivalTimeEvents = PublishRelay.create();
        }
        return arrivalTimeEvents.asObservable();
    }

    private void subscribeToName(@NonNull Observable<String> name)
    {
        // The subscription is not kept, and it is not added to the trip's CompositeSubscription,
        // so clearSubscriptions does not end it.
        name.subscribe(new Action1<String>()
        {
            @Override public void call(String value)
            {
                onName(value);
            }

            public void onName(String value)
            {
                setNameAndNotify(value);
            }
        });
    }

    /**
     * A trip with no arrival time is never expired. Both times are cut to the whole minute before
     * comparing. Example: if it is now 14:30:45, the cutoff is 14:30 on the previous day. An
     * arrival at 14:30:59 on that day becomes 14:30 and is not expired, while an arrival at 14:29
     * on that day is expired.
     */
    @Override
    public boolean isExpired()
    {
        boolean isExpired = false;

        if (arrivalTime != null)
        {
            Calendar expirationDate = new GregorianCalendar();
            expirationDate.setTimeInMillis(System.currentTimeMillis() - ONE_DAY_MILLIS);
            expirationDate.set(Calendar.MILLISECOND, 0);
            expirationDate.set(Calendar.SECOND, 0);

            Calendar arrivalTimeDate = new GregorianCalendar();
            arrivalTimeDate.setTime(arrivalTime);
            arrivalTimeDate.set(Calendar.MILLISECOND, 0);
            arrivalTimeDate.set(Calendar.SECOND, 0);

            isExpired = expirationDate.after(arrivalTimeDate);
        }

        return isExpired;
    }

    @Override
    public String toJson()
    {
        // Serialises only the non-transient fields. Dates use the pattern from createGson.
        Gson gson = createGson();
        return gson.toJson(this);
    }

    @NonNull
    @Override
    public CompositeSubscription getSubscriptions()
    {
        // Created lazily, so the method never returns null.
        if (subscriptions == null)
        {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    @Override
    public void clearSubscriptions()
    {
        if (subscriptions != null)
        {
            // The container is dropped after unsubscribing, because an unsubscribed
            // CompositeSubscription would immediately unsubscribe anything added to it later; the
            // next getSubscriptions call builds a new one.
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    @Override
    public int hashCode()
    {
        // Matches equals. For CALENDAR trips the hash uses the type and the upper-cased id; for
        // other trips it uses the upper-cased destination id and the arrival time. Example: ids
        // "abc" and "ABC" hash alike for calendar trips.
        return type == TripType.CALENDAR
                ? Objects.hash(type, id.toUpperCase())
                : Objects.hash(destinationLocationId.toUpperCase(), arrivalTime);
    }

    @Override
    public boolean equals(Object obj)
    {
        // Compares against any Trip. A CALENDAR trip equals only another CALENDAR trip whose id is
        // the same ignoring case. Any other trip compares the destination location id ignoring
        // case plus the arrival time, and two null arrival times count as equal.
        return type == TripType.CALENDAR
                ? obj instanceof Trip && ((Trip)obj).getType() == TripType.CALENDAR
                        && Objects.equals(((Trip)obj).getId().toUpperCase(), id.toUpperCase())
                : obj instanceof Trip && Objects.equals(
                        ((Trip)obj).getDestinationLocationId().toUpperCase(),
                        destinationLocationId.toUpperCase())
                        && Objects.equals(((Trip)obj).getArrivalTime(), arrivalTime);
    }

    /**
     * Public and static, so JSON produced by toJson can be read back with the same date pattern.
     */
    public static Gson createGson()
    {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ")
                .create();
    }

    /**
     * Counts null and the empty string as missing. A whitespace-only string and any non-null
     * non-String object count as present.
     */
    private boolean isPresent(Object obj)
    {
        return obj != null && !(obj instanceof String && ((String)obj).isEmpty());
    }
}
