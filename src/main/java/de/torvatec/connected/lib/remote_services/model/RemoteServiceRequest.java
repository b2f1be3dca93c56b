/*
 * Tracks one remote service request: its app-side service type, the latest event status, a numeric
 * code derived from the type, and creation and last-update times in epoch milliseconds. The
 * constructor fixes the type once, while setStatus can be called repeatedly as the request
 * progresses, each call refreshing updatedTime. The object is Parcelable so it can travel inside
 * Intents, and writeToParcel and the private Parcel constructor must handle the same five fields
 * in the same order.
 */
package de.torvatec.connected.lib.remote_services.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;

/**
 * Model class which holds the service type and current status of a remote service request.
 */
public class RemoteServiceRequest implements Parcelable {

    /**
     * Set only from serviceType in setServiceType, or restored as stored from a Parcel.
     */
    private int code;
    private EventStatus status;
    private RemoteServiceType serviceType;
    private long createdTime;
    private long updatedTime;

    /**
     * Both arguments must be non-null; the type is checked first, so a null type throws before the
     * status is looked at.
     */
    public RemoteServiceRequest(RemoteServiceType serviceType, EventStatus eventStatus) {
        setServiceType(serviceType);
        setStatus(eventStatus);
        createdTime = System.currentTimeMillis();
    }

    private void setServiceType(@NonNull RemoteServiceType serviceType) {
        if (serviceType == null) {
            throw new IllegalArgumentException("service type must not be null");
        }
        this.serviceType = serviceType;

        // Each type maps to 510 plus 10 times its position in RemoteServiceType, e.g. DOOR_LOCK at
        // index 4 gives 540 and REMOTE360 at index 13 gives 640.
        switch (serviceType) {
            case VEHICLE_FINDER:
                code = 510;
                break;
            case HORN_BLOW:
                code = 520;
                break;
            case LIGHT_FLASH:
                code = 530;
                break;
            case DOOR_LOCK:
                code = 540;
                break;
            case DOOR_UNLOCK:
                code = 550;
                break;
            case CLIMATE_CONTROL:
                code = 560;
                break;
            case CLIMATE_NOW:
                code = 570;
                break;
            case CHARGING_CONTROL:
                code = 580;
                break;
            case CHARGE_NOW:
                code = 590;
                break;
            case SEND_TO_CAR:
                code = 600;
                break;
            case START_CHARGING:
                code = 610;
                break;
            case STOP_CHARGING:
                code = 620;
                break;
            case START_PRECONDITIONING:
                code = 630;
                break;
            case REMOTE360:
                code = 640;
                break;
            // Reachable only by a RemoteServiceType constant that has no case above.
            default:
                throw new IllegalArgumentException("unknown service type");
        }

        updatedTime = System.currentTimeMillis();
    }

    public void setStatus(@NonNull EventStatus status) {
        if (status == null) {
            throw new IllegalArgumentException("status must not be null");
        }
        this.status = status;

        updatedTime = System.currentTimeMillis();
    }

    @NonNull
    public RemoteServiceType getServiceType() {
        return serviceType;
    }

    @NonNull
    public EventStatus getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    /**
     * Restores fields directly rather than through the setters, so the code is taken from the
     * parcel instead of re-derived and no timestamp is refreshed; valueOf throws
     * IllegalArgumentException if a stored name matches no constant.
     */
    private RemoteServiceRequest(Parcel in) {
        code = in.readInt();
        status = EventStatus.valueOf(in.readString());
        serviceType = RemoteServiceType.valueOf(in.readString());
        createdTime = in.readLong();
        updatedTime = in.readLong();

    }

    public static final Creator<RemoteServiceRequest> CREATOR = new Creator<RemoteServiceRequest>() {
        @Override
        public RemoteServiceRequest createFromParcel(Parcel in) {
            return new RemoteServiceRequest(in);
        }

        @Override
        public RemoteServiceRequest[] newArray(int size) {
            return new RemoteServiceRequest[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(status.name());
        dest.writeString(serviceType.name());
        dest.writeLong(createdTime);
        dest.writeLong(updatedTime);
    }
}
