package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.find_mate.model.BatteryState;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.TagIconType;

import java.util.Date;

/**
 * A FindMate tag as the tag screens show it. The screens also read it under the names of the
 * list and settings views (getName, getStatus, getType, ...), which are the same values.
 */
public interface FindMateTag {

    String getTagId();

    String getTagName();

    BatteryState getBatteryState();

    RangeState getRangeState();

    TagIconType getTagIconType();

    void setBatteryState(@NonNull BatteryState batteryState);

    void setTagName(String tagName);

    void setRangeState(@NonNull RangeState rangeState);

    void setTagIconType(TagIconType tagIconType);

    @Nullable
    String getFilePath();

    /**
     * @return the image file as "file:" URL, null without image
     */
    @Nullable
    String getFileUrl();

    void setFilePath(String filePath);

    boolean isPaired();

    boolean isRinging();

    boolean isConnected();

    boolean isNearby();

    Date getLastSeen();

    void setLastSeen(@NonNull Date lastSeen);

    LatLng getLocation();

    void setLocation(@NonNull LatLng location);

    boolean isAlarmActive();

    void setAlarmActive(boolean alarmActive);

    /** @return the tag id */
    default String getId() {
        return getTagId();
    }

    /** @return the tag id, which is the Bluetooth device id of the tag */
    default String getDeviceId() {
        return getTagId();
    }

    /** @return the tag name */
    default String getName() {
        return getTagName();
    }

    /** @return the icon type */
    default TagIconType getIconType() {
        return getTagIconType();
    }

    /** @return the icon type */
    default TagIconType getType() {
        return getTagIconType();
    }

    /** @return the range state */
    default RangeState getStatus() {
        return getRangeState();
    }

    /** @return the URL of the tag image */
    default String getImageUrl() {
        return getFileUrl();
    }

    /** @return the URL of the tag image */
    default String getImage() {
        return getFileUrl();
    }

    /** @return the path of the tag image file */
    default String getPicturePath() {
        return getFilePath();
    }

    /**
     * Sets the tag image URL, which the tag models keep as their file path.
     */
    default void setTagImageUrl(String imageUrl) {
        setFilePath(imageUrl);
    }

    /**
     * @return true if the car notifies about the tag; the tag models carry this setting in the
     *         paired flag (see TagDetailsFactory)
     */
    default boolean isInMiniNotification() {
        return isPaired();
    }

    /** @return true if the phone notifies about the tag; kept in the connected flag */
    default boolean isPhoneNotification() {
        return isConnected();
    }

    /** @return true if phone notifications play a sound; kept in the nearby flag */
    default boolean isSoundNotification() {
        return isNearby();
    }

    /** @return true if the tag can ring the phone; kept in the ringing flag */
    default boolean isSmartphoneFinder() {
        return isRinging();
    }
}
