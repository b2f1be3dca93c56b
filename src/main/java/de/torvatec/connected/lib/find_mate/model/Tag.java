/*
 * Holds one tag's stored state: identity, battery, dates, display name, icon, image URL, last
 * location and notification switches, plus two runtime-only fields. toJson and fromJson convert it
 * with Gson, writing each stored field under its SerializedName key and leaving out the transient
 * rangeState and reconnecting. DefaultTagFactory builds instances through the full constructor,
 * and Gson builds them through the no-argument constructor; either way they are then changed
 * through the setters.
 */
package de.torvatec.connected.lib.find_mate.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * Represents a FindMate Tag.
 * Provides a public interface for properties of Tags.
 */
public class Tag {

    /**
     * Used by Gson in fromJson, so field initializers still run. reconnectionState and rangeState
     * start as UNKNOWN and reconnecting as false unless the JSON sets reconnectionState.
     */
    public Tag() {
    }

    /**
     * Arguments map one-to-one onto fields in order. reconnectionState and reconnecting keep their
     * initial values, UNKNOWN and false.
     */
    public Tag(String identifier, BatteryState batteryState, Date registrationDate, Date lastSeenDate, Date
            lastUpdateDate, String tagName, TagIconType tagIconType, String tagImageUrl, LatLng lastAvailableLocation,
               boolean phoneNotificationEnabled, boolean phoneNotificationSoundEnabled, boolean hmiNotificationEnabled,
               boolean smartphoneFinderEnabled, RangeState rangeState) {
        this.identifier = identifier;
        this.batteryState = batteryState;
        this.registrationDate = registrationDate;
        this.lastSeenDate = lastSeenDate;
        this.lastUpdateDate = lastUpdateDate;
        this.tagName = tagName;
        this.tagIconType = tagIconType;
        this.tagImageUrl = tagImageUrl;
        this.lastAvailableLocation = lastAvailableLocation;
        this.phoneNotificationEnabled = phoneNotificationEnabled;
        this.phoneNotificationSoundEnabled = phoneNotificationSoundEnabled;
        this.hmiNotificationEnabled = hmiNotificationEnabled;
        this.smartphoneFinderEnabled = smartphoneFinderEnabled;
        this.rangeState = rangeState;
    }

    /**
     * Gson with the date pattern used for serialization.
     */
    private static Gson createGson() {
        // The pattern formats every Date field when writing. Under SimpleDateFormat rules the Z
        // letters give a numeric offset such as +0100.
        return new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm" + ":ss.SSSZZZZZ").create();
    }

    /**
     * Converts a Tag (as JSON) into a Tag.
     * @param jsonTag the Tag as JSON
     * @return a created Tag
     */
    public static Tag fromJson(@NonNull String jsonTag) {
        Gson gson = new Gson();
        // JSON keys missing from the input leave the matching fields at their defaults: null for
        // objects, false for booleans. Transient fields are never read.
        return gson.fromJson(jsonTag, Tag.class);
    }

    /**
     * Serialize the Tag as JSON.
     * @return the Tag as JSON
     */
    public String toJson() {
        // Writes every non-transient field, including reconnectionState under the key
        // lastReconnectionSucceeded. Null fields are left out under Gson's default settings.
        return createGson().toJson(this);
    }

    /**
     * No SerializedName annotations here, so Gson stores these constants under their Java names.
     */
    public enum TagConnectionState {
        UNKNOWN, CONNECTED, PAIRED_TO_OTHER_PHONE
    }

    @NonNull
    public RangeState getRangeState() {
        return rangeState;
    }

    public void setRangeState(@NonNull RangeState rangeState) {
        this.rangeState = rangeState;
    }

    @NonNull
    public TagIconType getTagIconType() {
        return tagIconType;
    }

    public void setTagIconType(@Nullable TagIconType tagIconType) {
        this.tagIconType = tagIconType;
    }

    /**
     * Serialized through BatteryState's own SerializedName values: OK, NotOK or Unknown.
     */
    @SerializedName(value = "batteryState")
    private BatteryState batteryState;

    @NonNull
    public BatteryState getBatteryState() {
        return batteryState;
    }

    public void setBatteryState(@Nullable BatteryState batteryState) {
        this.batteryState = batteryState;
    }

    public boolean isReconnecting() {
        return reconnecting;
    }

    public void setReconnecting(boolean reconnecting) {
        this.reconnecting = reconnecting;
    }

    /**
     * Identifier of the Tag.
     */
    @SerializedName(value = "identifier")
    private String identifier;
    /**
     * The JSON key differs from the field name. Keep the key when renaming the field so that
     * stored JSON still loads.
     */
    @SerializedName(value = "lastReconnectionSucceeded")
    private TagConnectionState reconnectionState = TagConnectionState.UNKNOWN;
    @NonNull
    public String getIdentifier() {
        return identifier;
    }
    @SerializedName(value = "registrationDate")
    private Date registrationDate;
    @NonNull
    public Date getRegistrationDate() {
        return registrationDate;
    }

    /**
     * The last time the Tag was seen.
     */
    @SerializedName(value = "lastSeenDate")
    private Date lastSeenDate;

    @NonNull
    public Date getLastSeenDate() {
        return lastSeenDate;
    }

    public void setLastSeenDate(@NonNull Date lastSeenDate) {
        this.lastSeenDate = lastSeenDate;
    }

    /**
     * The last time the Tags state was updated.
     */
    @SerializedName(value = "lastUpdateDate")
    private Date lastUpdateDate;

    /**
     * Name of the Tag in a nice form for end users.
     */
    @SerializedName(value = "tagName")
    private String tagName;

    @Nullable
    public String getTagName() {
        return tagName;
    }

    public void setTagName(@Nullable final String tagName) {
        this.tagName = tagName;
    }

    /**
     * Written as the constant's SerializedName, for example BACKPACK as Backpack.
     */
    @SerializedName(value = "tagIconType")
    private TagIconType tagIconType;

    /**
     * Url of the Tags image.
     */
    @SerializedName(value = "tagImageUrl")
    private String tagImageUrl;

    @Nullable
    public String getTagImageUrl() {
        return tagImageUrl;
    }

    public void setTagImageUrl(@Nullable final String tagImageUrl) {
        this.tagImageUrl = tagImageUrl;
    }

    /**
     * The last known location if it is available.
     */
    @SerializedName(value = "lastAvailableLocation")
    private LatLng lastAvailableLocation;

    @Nullable
    public LatLng getLastAvailableLocation() {
        return lastAvailableLocation;
    }

    public void setLastAvailableLocation(@Nullable LatLng lastAvailableLocation) {
        // Assigns unless the current value is non-null and equal to the new one, in which case the
        // existing instance is kept. A null argument over a non-null location clears it, because
        // equals(null) is false.
        if (this.lastAvailableLocation == null || !this.lastAvailableLocation.equals(lastAvailableLocation)) {
            this.lastAvailableLocation = lastAvailableLocation;
        }
    }

    /**
     * True if the MobileApp shall be informed about this Tag if its state changes.
     */
    @SerializedName(value = "phoneNotificationEnabled")
    private boolean phoneNotificationEnabled;

    public boolean isPhoneNotificationEnabled() {
        return phoneNotificationEnabled;
    }

    public void setPhoneNotificationEnabled(boolean phoneNotificationEnabled) {
        this.phoneNotificationEnabled = phoneNotificationEnabled;
    }

    @SerializedName(value = "phoneNotificationSoundEnabled")
    private boolean phoneNotificationSoundEnabled;

    public boolean isPhoneNotificationSoundEnabled() {
        return phoneNotificationSoundEnabled;
    }

    public void setPhoneNotificationSoundEnabled(boolean phoneNotificationSoundEnabled) {
        this.phoneNotificationSoundEnabled = phoneNotificationSoundEnabled;
    }

    @SerializedName(value = "hmiNotificationEnabled")
    private boolean hmiNotificationEnabled;

    public boolean isHmiNotificationEnabled() {
        return hmiNotificationEnabled;
    }

    public void setHmiNotificationEnabled(boolean hmiNotificationEnabled) {
        this.hmiNotificationEnabled = hmiNotificationEnabled;
    }

    @SerializedName(value = "smartphoneFinderEnabled")
    private boolean smartphoneFinderEnabled;

    /**
     * Allow Locate / Back-to-Phone in car
     */
    public boolean isSmartphoneFinderEnabled() {
        return smartphoneFinderEnabled;
    }

    public void setSmartphoneFinderEnabled(boolean smartphoneFinderEnabled) {
        this.smartphoneFinderEnabled = smartphoneFinderEnabled;
    }

    @NonNull
    public TagConnectionState getReconnectionState() {
        return reconnectionState;
    }

    public void setReconnectionState(TagConnectionState reconnectionState) {
        this.reconnectionState = reconnectionState;
    }

    /**
     * Transient, so Gson neither writes nor reads these. They hold live state only and fall back
     * to UNKNOWN and false in every Tag rebuilt by fromJson.
     */
    private transient RangeState rangeState = RangeState.UNKNOWN;
    private transient boolean reconnecting = false;
}
