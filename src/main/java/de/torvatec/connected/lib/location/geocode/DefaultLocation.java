/*
 * Holds one place with its address, coordinate, type, tag and last interaction time; it is
 * validated on construction and can be serialized to JSON with Gson. Name, address and coordinate
 * each have two relays, both created only when first asked for. A BehaviorRelay replays the
 * current value to new observers, and a PublishRelay carries only later changes. The plain setters
 * feed both relays and the silent setters feed neither. CALENDAR locations are equal by id; all
 * other types are equal by name, address, type and interaction time, ignoring case.
 */
package de.torvatec.connected.lib.location.geocode;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.LocationCreationException;

import java.util.Date;
import java.util.Objects;

public class DefaultLocation implements Location2 {

    @SerializedName("id")
    private String id;

    @SerializedName("type")
    private LocationType type;

    @SerializedName("name")
    private String name;

    @SerializedName("address")
    private String address;

    @SerializedName("location")
    private LatLng location;

    @SerializedName("interactionTime")
    private Date interactionTime;

    @SerializedName("tag")
    private LocationTag tag;

    /**
     * The relays and the subscription holder are transient, so Gson neither writes nor reads them;
     * after JSON parsing they start as null and are created on first use.
     */
    private transient BehaviorRelay<String> nameSubject;

    private transient BehaviorRelay<String> addressSubject;

    private transient BehaviorRelay<LatLng> locationSubject;

    private transient PublishRelay<String> nameChanges;

    private transient PublishRelay<String> addressChanges;

    private transient PublishRelay<LatLng> locationChanges;

    private transient rx.subscriptions.CompositeSubscription subscriptions;


    /**
     * Validation runs before any field is assigned, so invalid input throws
     * LocationCreationException and no object is built; interactionTime and tag are not checked
     * and may be null.
     */
    public DefaultLocation(@NonNull String id, @NonNull LocationType type, @NonNull String address, @NonNull String name, @NonNull LatLng location,
                           Date interactionTime,
                           LocationTag tag) throws LocationCreationException {

        validate(id, type, address, name, location);

        this.id = id;
        this.type = type;
        this.name = name;
        this.address = address;
        this.location = location;
        this.interactionTime = interactionTime;
        this.tag = tag;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public Date getInteractionTime() {
        return interactionTime;
    }

    @Override
    public LatLng getLocation() {
        return location;
    }

    @Override
    public LocationType getType() {
        return type;
    }

    @Override
    public LocationTag getTag() {
        // A null tag, from the constructor argument or from JSON without a tag, is replaced by
        // UNKNOWN and stored, which keeps the interface's non-null promise.
        if (tag == null) {
            tag = LocationTag.UNKNOWN;
        }
        return tag;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public void setName(String name) {
        this.name = name;

        // The field is set before either relay fires, so a subscriber that reacts by calling
        // getName reads the new value. A relay exists only once observeName or observeNameChanges
        // has been called; before that the change reaches nobody, though a later observeName still
        // starts from the updated field.
        if (nameSubject != null) {
            nameSubject.call(name);
        }

        if (nameChanges != null) {
            nameChanges.call(name);
        }
    }

    @Override
    public void setAddress(String address) {
        this.address = address;

        if (addressSubject != null) {
            addressSubject.call(address);
        }

        if (addressChanges != null) {
            addressChanges.call(address);
        }
    }

    @Override
    public void setLocation(LatLng location) {
        this.location = location;

        if (locationSubject != null) {
            locationSubject.call(location);
        }

        if (locationChanges != null) {
            locationChanges.call(location);
        }
    }

    /**
     * Changes the field without emitting on either relay; LocationRepositoryImpl uses this when it
     * applies a value it received from a change relay, so the write does not emit again.
     */
    @Override
    public void setNameSilently(@Nullable String name) {
        this.name = name;
    }

    @Override
    public void setAddressSilently(@Nullable String address) {
        this.address = address;
    }

    @Override
    public void setLocationSilently(@Nullable LatLng location) {
        this.location = location;
    }


    /**
     * The BehaviorRelay is seeded with the current name, so each subscriber gets that value at
     * once and then every later setName value.
     */
    @Override
    public rx.Observable<String> observeName() {
        if (nameSubject == null) {
            nameSubject = BehaviorRelay.create(name);
        }
        return nameSubject.asObservable();
    }

    @Override
    public rx.Observable<String> observeAddress() {
        if (addressSubject == null) {
            addressSubject = BehaviorRelay.create(address);
        }
        return addressSubject.asObservable();
    }

    @Override
    public rx.Observable<LatLng> observeLocation() {
        if (locationSubject == null) {
            locationSubject = BehaviorRelay.create(location);
        }
        return locationSubject.asObservable();
    }

    /**
     * Unlike observeName, this PublishRelay emits nothing on subscription, only values passed to
     * setName afterwards.
     */
    @Override
    public rx.Observable<String> observeNameChanges() {
        if (nameChanges == null) {
            nameChanges = PublishRelay.create();
        }
        return nameChanges.asObservable();
    }

    @Override
    public rx.Observable<String> observeAddressChanges() {
        if (addressChanges == null) {
            addressChanges = PublishRelay.create();
        }
        return addressChanges.asObservable();
    }

    @Override
    public rx.Observable<LatLng> observeLocationChanges() {
        if (locationChanges == null) {
            locationChanges = PublishRelay.create();
        }
        return locationChanges.asObservable();
    }

    @NonNull
    @Override
    public rx.subscriptions.CompositeSubscription getSubscriptions() {
        if (subscriptions == null) {
            subscriptions = new rx.subscriptions.CompositeSubscription();
        }
        return subscriptions;
    }

    @Override
    public void clearSubscriptions() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        // Dropping the reference makes the next getSubscriptions build a new holder, because an
        // unsubscribed CompositeSubscription immediately unsubscribes anything added to it later.
        subscriptions = null;
    }

    @Override
    public void setInteractionTime(Date interactionTime) {
        this.interactionTime = interactionTime;
    }

    @Override
    public String toJson() {
        return createGson().toJson(this);
    }

    @Override
    public boolean equals(Object obj) {

        boolean result = false;
        if (obj instanceof Location2) {
            final Location2 compLoc = (DefaultLocation)obj;

            // CALENDAR example: ids ab12 and AB12 are equal whatever the names or addresses. Other
            // types need the same type, case-insensitively equal name and address, and the same
            // Date.toString text, which drops milliseconds, so 10:00:00.100 and 10:00:00.900 on
            // the same day match.
            if (this.type == LocationType.CALENDAR) {
                result = Objects.equals(compLoc.getType(), this.type) &&
                        Objects.equals(compLoc.getId().toUpperCase(), this.id.toUpperCase());
            } else {
                result = Objects.equals(compLoc.getName().toUpperCase(), this.name.toUpperCase()) &&
                        Objects.equals(compLoc.getAddress().toUpperCase(), this.address.toUpperCase()) &&
                        Objects.equals(compLoc.getType(), this.type) &&
                        Objects.equals(compLoc.getInteractionTime() == null ? compLoc.getInteractionTime() : compLoc.getInteractionTime().toString(), this.interactionTime == null ? this.interactionTime : this.interactionTime.toString());
            }
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as the matching equals branch, uppercased the same way, so equal
        // locations hash equally; for non-CALENDAR locations, changing name, address or
        // interaction time changes the hash.
        return this.type == LocationType.CALENDAR ? Objects.hash(this.type, this.id.toUpperCase()) :
                Objects.hash(this.name.toUpperCase(), this.address.toUpperCase(), this.type, this.interactionTime == null ? this.interactionTime : this.interactionTime.toString());
    }

    public void validate(String id, LocationType type, String address, String name, LatLng location) throws LocationCreationException {
        // Rejects an empty id, address or name, a missing type or coordinate, and a coordinate
        // equal to LatLng(0.0, 0.0). LocationFactoryImpl also calls this after JSON parsing,
        // because Gson fills the fields without running the constructor.
        if (StringUtils.isEmpty(id) ||
                type == null ||
                StringUtils.isEmpty(address) ||
                StringUtils.isEmpty(name) ||
                location == null ||
                location.equals(new LatLng(0.0,0.0))) {
            throw new LocationCreationException("One or more required parameters are invalid or null");
        }

    }

    private static Gson createGson() {
        // Gson formats with SimpleDateFormat here, where the repeated Z still gives an RFC 822
        // offset such as +0100.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ").create();
    }

}
