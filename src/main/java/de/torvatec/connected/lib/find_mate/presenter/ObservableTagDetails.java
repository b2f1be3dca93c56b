/*
 * Wraps a FindMateTag so callers can subscribe to single fields rather than to the whole tag. The
 * constructor seeds one BehaviorRelay per field from the delegate's current values, so a new
 * subscriber receives the latest value at once. Getters read straight through to the delegate.
 * Each setter first writes to the delegate and then pushes the same value into the matching relay.
 * Changes made on the delegate directly, without going through these setters, reach no subscriber.
 */
package de.torvatec.connected.lib.find_mate.presenter;

import android.support.annotation.NonNull;

import com.velmeto.api.maps.model.LatLng;

import java.util.Date;

import de.torvatec.connected.lib.find_mate.model.BatteryState;
import de.torvatec.connected.lib.find_mate.model.RangeState;
import de.torvatec.connected.lib.find_mate.model.TagIconType;
import rx.Observable;

/**
 * Observable tag concept to enable separated subscriptions on certain fields instead of the whole
 * tag object.
 */
public class ObservableTagDetails implements FindMateTag {
    /**
     * Carries the range state and is exposed through observeTag.
     */
    private com.jakewharton.rxrelay.BehaviorRelay<RangeState> tagSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<String> tagNameSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<TagIconType> connectionSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<BatteryState> batterySubject;
    private com.jakewharton.rxrelay.BehaviorRelay<String> filePathSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<String> fileUrlSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> pairedSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> connectedSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> nearbySubject;
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> ringingSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<Date> lastSeenSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<LatLng> locationSubject;
    private com.jakewharton.rxrelay.BehaviorRelay<Boolean> alarmActiveSubject;
    /**
     * Holds the actual tag data: every getter reads it and every setter writes it. It must be
     * non-null because the constructor dereferences it at once.
     */
    private FindMateTag delegate;

    /**
     * Constructor of the observable details tag.
     *
     * @param delegate Handler which will provide the default information about a tag.
     */
    public ObservableTagDetails(FindMateTag delegate) {
        this.delegate = delegate;
        // Each relay is seeded with the delegate's value at this moment, so subscribers see a
        // value before any setter runs. The seed changes later only through the setters below.
        this.tagSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.getRangeState());
        this.tagNameSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.getTagName());
        this.connectionSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.getTagIconType());
        this.batterySubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.getBatteryState());
        this.filePathSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.getFilePath());
        this.fileUrlSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.getFileUrl());
        // Paired, connected, nearby and ringing have no setter here, so these relays keep the
        // value read at construction.
        this.pairedSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.isPaired());
        this.connectedSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.isConnected());
        this.nearbySubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.isNearby());
        this.ringingSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.isRinging());
        this.lastSeenSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.getLastSeen());
        this.locationSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.getLocation());
        this.alarmActiveSubject = com.jakewharton.rxrelay.BehaviorRelay.create(this.delegate.isAlarmActive());
    }

    @Override
    @NonNull
    public RangeState getRangeState() {
        // Reads the delegate rather than the relay; both agree as long as changes go through the
        // setters of this class.
        return delegate.getRangeState();
    }

    @NonNull
    public Observable<RangeState> observeTag() {
        // Replays the current range state on subscription, then emits each value passed to
        // setRangeState.
        return tagSubject.asObservable();
    }

    @Override
    @NonNull
    public String getTagId() {
        return delegate.getTagId();
    }

    @Override
    @NonNull
    public BatteryState getBatteryState() {
        return delegate.getBatteryState();
    }

    @NonNull
    public Observable<BatteryState> observeBatteryState() {
        return batterySubject.asObservable();
    }

    public Observable<Date> observeLastSeen() {
        return lastSeenSubject.asObservable();
    }

    @Override
    public String getTagName() {
        return delegate.getTagName();
    }

    @Override
    public TagIconType getTagIconType() {
        return delegate.getTagIconType();
    }

    @Override
    public String getFilePath() {
        return delegate.getFilePath();
    }

    @Override
    public String getFileUrl() {
        return delegate.getFileUrl();
    }

    @Override
    public void setBatteryState(@NonNull BatteryState batteryState) {
        delegate.setBatteryState(batteryState);
        // The delegate is updated before emitting, so a subscriber that calls getBatteryState
        // during the emission already reads the new value.
        batterySubject.call(batteryState);
    }

    @Override
    public void setTagName(String tagName) {
        delegate.setTagName(tagName);
        tagNameSubject.call(tagName);
    }

    @Override
    public void setRangeState(@NonNull RangeState rangeState) {
        delegate.setRangeState(rangeState);
        // The relay emits on every call, even when the state equals the previous one.
        tagSubject.call(rangeState);
    }

    @Override
    public void setTagIconType(TagIconType tagIconType) {
        delegate.setTagIconType(tagIconType);
        connectionSubject.call(tagIconType);
    }

    @Override
    public void setFilePath(String filePath) {
        delegate.setFilePath(filePath);
        filePathSubject.call(filePath);
        // The URL is derived by the delegate from the new path, so it is re-read and emitted after
        // the path. With TagDetailsModel, a path "/img/a.png" yields "file:/img/a.png" and an
        // empty path yields null.
        fileUrlSubject.call(getFileUrl());
    }

    @Override
    public boolean isPaired() {
        return delegate.isPaired();
    }

    @Override
    public boolean isConnected() {
        return delegate.isConnected();
    }

    @Override
    public boolean isNearby() {
        return delegate.isNearby();
    }

    @Override
    public boolean isRinging() {
        return delegate.isRinging();
    }

    @Override
    public Date getLastSeen() {
        return delegate.getLastSeen();
    }

    @Override
    public void setLastSeen(@NonNull Date lastSeen) {
        delegate.setLastSeen(lastSeen);
        lastSeenSubject.call(lastSeen);

    }

    @Override
    public LatLng getLocation() {
        return delegate.getLocation();
    }

    /**
     * Replays the seeded or latest location, then emits each value passed to setLocation.
     */
    public Observable<LatLng> observeLocation() {
        return locationSubject.asObservable();
    }

    @Override
    public void setLocation(@NonNull LatLng location) {
        delegate.setLocation(location);
        locationSubject.call(location);
    }

    @Override
    public boolean isAlarmActive() {
        return delegate.isAlarmActive();
    }

    public Observable<Boolean> observeAlarmActive() {
        return alarmActiveSubject.asObservable();
    }

    @Override
    public void setAlarmActive(boolean alarmActive) {
        delegate.setAlarmActive(alarmActive);
        // Emits even when the flag is unchanged, so setting it active twice delivers true twice.
        alarmActiveSubject.call(alarmActive);

    }
}
