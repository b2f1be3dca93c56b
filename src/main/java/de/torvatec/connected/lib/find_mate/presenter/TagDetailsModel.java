package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import java.util.Date;

import de.torvatec.connected.lib.find_mate.model.BatteryState;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.TagIconType;

/**
 * Tag model that will contain information about the tag and its current state.
 */
public class TagDetailsModel implements FindMateTag {
    private String tagId;
    private String tagName;
    private TagIconType tagIconType;
    private BatteryState batteryState;
    private Date lastSeen;
    private String filePath;
    private Date createdAt;
    private RangeState rangeState;
    private boolean paired;
    private boolean connected;
    private boolean nearby;
    private boolean ringing;
    private LatLng location;
    private boolean alarmActive;

    /**
     * Constructor of the TagDetailsModel.
     *
     * @param tagId           Identifier of the tag. Cannot be null.
     * @param tagName         Name which is assigned to the tag.
     * @param rangeState      Range state of the tag. Cannot be null.
     * @param tagIconType     Icon type of the tag.
     * @param filePath        Path of the tag image file.
     * @param createdAt       Registration date of the tag.
     * @param batteryState    Current battery state of the tag.
     * @param paired          Paired flag of the tag.
     * @param connected       Connected flag of the tag.
     * @param nearby          Nearby flag of the tag.
     * @param ringing         Ringing flag of the tag.
     * @param lastSeen        Date at which the tag has been seen for the last time.
     * @param location        Last location of the tag.
     * @param alarmActive     Whether an alarm is running or not.
     */
    public TagDetailsModel(@NonNull String tagId, String tagName, @NonNull RangeState rangeState,
                           TagIconType tagIconType, String filePath, Date createdAt,
                           BatteryState batteryState, boolean paired, boolean connected,
                           boolean nearby, boolean ringing, Date lastSeen, LatLng location,
                           boolean alarmActive) {
        // No null checks are made here. The NonNull annotations are not enforced at runtime, so
        // the factory's inputs pass through unchanged.
        this.tagIconType = tagIconType;
        this.tagId = tagId;
        this.tagName = tagName;
        this.rangeState = rangeState;
        this.createdAt = createdAt;
        this.batteryState = batteryState;
        this.filePath = filePath;
        this.paired = paired;
        this.connected = connected;
        this.nearby = nearby;
        this.ringing = ringing;
        this.lastSeen = lastSeen;
        this.location = location;
        this.alarmActive = alarmActive;
    }

    @Override
    @NonNull
    public String getTagId() {
        return tagId;
    }

    @Override
    public String getTagName() {
        return tagName;
    }

    @Override
    @NonNull
    public BatteryState getBatteryState() {
        return batteryState;
    }

    @Override
    @NonNull
    public RangeState getRangeState() {
        return rangeState;
    }

    @Override
    public TagIconType getTagIconType() {
        return tagIconType;
    }

    @Override
    public void setBatteryState(@NonNull BatteryState batteryState) {
        this.batteryState = batteryState;
    }

    @Override
    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    @Override
    public void setRangeState(@NonNull RangeState rangeState) {
        this.rangeState = rangeState;
    }

    @Override
    public void setTagIconType(TagIconType tagIconType) {
        this.tagIconType = tagIconType;
    }

    @Override
    @Nullable
    public String getFilePath() {
        return filePath;
    }

    /**
     * The URL is derived on every call and never stored, so setFilePath changes it right away.
     */
    @Nullable
    @Override
    public String getFileUrl() {
        // Both null and an empty path give null. Example: "/data/img.png" becomes
        // "file:/data/img.png".
        if (filePath == null || filePath.length() <= 0) {
            return null;
        }
        return "file:" + filePath;
    }

    @Override
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    @Override
    public boolean isPaired() {
        return paired;
    }

    @Override
    public boolean isRinging() {
        return ringing;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public boolean isNearby() {
        return nearby;
    }

    @Override
    public Date getLastSeen() {
        return lastSeen;
    }

    @Override
    public void setLastSeen(@NonNull Date lastSeen) {
        this.lastSeen = lastSeen;
    }

    @Override
    public LatLng getLocation() {
        return location;
    }

    @Override
    public void setLocation(@NonNull LatLng location) {
        this.location = location;
    }

    @Override
    public boolean isAlarmActive() {
        return alarmActive;
    }

    @Override
    public void setAlarmActive(boolean alarmActive) {
        this.alarmActive = alarmActive;
    }
}
