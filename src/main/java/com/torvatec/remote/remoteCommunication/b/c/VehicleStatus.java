/*
 * Snapshot of a vehicle's reported state as parsed by Gson: mileage, door and lock states, fuel
 * and electric range, charging progress, position and two message lists. Every field is public and
 * also has a getter, so callers may read either way, and no value is checked. Boxed types let a
 * JSON key that is absent stay null instead of becoming zero or false, so readers must null-check
 * before unboxing.
 */
package com.torvatec.remote.remoteCommunication.b.c;

import com.torvatec.remote.remoteCommunication.b.c.e.CbsMessage;
import com.torvatec.remote.remoteCommunication.b.c.e.CcmMessage;
import com.torvatec.remote.remoteCommunication.b.c.e.ChargingEventType;
import com.torvatec.remote.remoteCommunication.b.c.e.ChargingState;
import com.torvatec.remote.remoteCommunication.b.c.e.DoorLockState;
import com.torvatec.remote.remoteCommunication.b.c.e.DoorState;
import com.torvatec.remote.remoteCommunication.b.c.e.VehicleLocation;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class VehicleStatus {

    @SerializedName("vin")
    public String vin;


    @SerializedName("mileage")
    public Integer mileage;

    /**
     * Typed as ChargingEventType, so Gson fills it only when the JSON string matches a constant of
     * that enum; an unrecognised value leaves it null.
     */
    @SerializedName("updateReason")
    public ChargingEventType updateReason;

    /**
     * Kept as the raw JSON string; no parsing or time-zone handling happens here.
     */
    @SerializedName("updateTime")
    public String updateTime;

    /**
     * The four door fields share the DoorState type; the getters further down reorder the words of
     * these names, while the JSON keys follow the field names.
     */
    @SerializedName("doorDriverFront")
    public DoorState doorDriverFront;

    @SerializedName("doorDriverRear")
    public DoorState doorDriverRear;

    @SerializedName("doorPassengerFront")
    public DoorState doorPassengerFront;

    @SerializedName("doorPassengerRear")
    public DoorState doorPassengerRear;

    @SerializedName("doorLockState")
    public DoorLockState doorLockState;

    /**
     * Float, unlike the Integer range fields, so fractional fuel amounts survive parsing.
     */
    @SerializedName("remainingFuel")
    public Float remainingFuel;

    @SerializedName("remainingRangeElectric")
    public Integer remainingRangeElectric;

    @SerializedName("remainingRangeFuel")
    public Integer remainingRangeFuel;

    @SerializedName("chargingStatus")
    public ChargingState chargingStatus;

    @SerializedName("chargingTimeRemaining")
    public Integer chargingTimeRemaining;

    @SerializedName("chargingLevelHv")
    public Integer chargingLevelHv;

    @SerializedName("singleImmediateCharging")
    public Boolean singleImmediateCharging;

    @SerializedName("position")
    public VehicleLocation position;

    @SerializedName("publicKey")
    public String publicKey;

    /**
     * Both lists start empty because Gson builds this class through its implicit no-arg
     * constructor, which runs the initializers. A missing key therefore gives an empty list, while
     * an explicit JSON null still sets the field to null.
     */
    @SerializedName("checkControlMessages")
    public List<CcmMessage> checkControlMessages = new ArrayList<>();

    @SerializedName("cbsData")
    public List<CbsMessage> cbsData = new ArrayList<>();

    public Integer getMileage() {
        return mileage;
    }

    public ChargingEventType getUpdateReason() {
        return updateReason;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public DoorState getDriverFrontDoor() {
        return doorDriverFront;
    }

    public DoorState getDriverRearDoor() {
        return doorDriverRear;
    }

    public DoorState getPassengerFrontDoor() {
        return doorPassengerFront;
    }

    public DoorState getPassengerRearDoor() {
        return doorPassengerRear;
    }

    public DoorLockState getDoorLockState() {
        return doorLockState;
    }

    public Float getRemainingFuel() {
        return remainingFuel;
    }

    public Integer getRemainingRangeElectric() {
        return remainingRangeElectric;
    }

    public Integer getRemainingRangeFuel() {
        return remainingRangeFuel;
    }

    public ChargingState getChargingStatus() {
        return chargingStatus;
    }

    public Integer getChargingTimeRemaining() {
        return chargingTimeRemaining;
    }

    public Integer getChargingLevelHv() {
        return chargingLevelHv;
    }

    public Boolean getSingleImmediateCharging() {
        return singleImmediateCharging;
    }

    public String getPublicKey() {
        return publicKey;
    }

    /**
     * Returns the live list, so changes made by callers are visible to every other reader of this
     * status.
     */
    public List<CcmMessage> getCheckControlMessages() {
        return checkControlMessages;
    }

    public List<CbsMessage> getCbsData() {
        return cbsData;
    }

    public String getVin() { return vin; }

    public VehicleLocation getPosition() {
        return position;
    }
}
