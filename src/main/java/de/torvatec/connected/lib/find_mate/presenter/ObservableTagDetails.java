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
    private com.a.b.a_2<RangeState> tagSubject;
    private com.a.b.a_2<String> tagNameSubject;
    private com.a.b.a_2<TagIconType> connectionSubject;
    private com.a.b.a_2<BatteryState> batterySubject;
    private com.a.b.a_2<String> filePathSubject;
    private com.a.b.a_2<String> fileUrlSubject;
    private com.a.b.a_2<Boolean> pairedSubject;
    private com.a.b.a_2<Boolean> connectedSubject;
    private com.a.b.a_2<Boolean> nearbySubject;
    private com.a.b.a_2<Boolean> ringingSubject;
    private com.a.b.a_2<Date> lastSeenSubject;
    private com.a.b.a_2<LatLng> locationSubject;
    private com.a.b.a_2<Boolean> alarmActiveSubject;
    private FindMateTag delegate;

    /**
     * Constructor of the observable details tag.
     *
     * @param delegate Handler which will provide the default information about a tag.
     */
    public ObservableTagDetails(FindMateTag delegate) {
        // All getters read the delegate and not the subjects. Changes made directly on the
        // delegate therefore skip every subject. Each subject is created from the delegate's value
        // at this moment.
        this.delegate = delegate;
        this.tagSubject = com.a.b.a_2.a(this.delegate.getRangeState());
        this.tagNameSubject = com.a.b.a_2.a(this.delegate.getTagName());
        this.connectionSubject = com.a.b.a_2.a(this.delegate.getTagIconType());
        this.batterySubject = com.a.b.a_2.a(this.delegate.getBatteryState());
        this.filePathSubject = com.a.b.a_2.a(this.delegate.getFilePath());
        this.fileUrlSubject = com.a.b.a_2.a(this.delegate.getFileUrl());
        this.pairedSubject = com.a.b.a_2.a(this.delegate.isPaired());
        this.connectedSubject = com.a.b.a_2.a(this.delegate.isConnected());
        this.nearbySubject = com.a.b.a_2.a(this.delegate.isNearby());
        this.ringingSubject = com.a.b.a_2.a(this.delegate.isRinging());
        this.lastSeenSubject = com.a.b.a_2.a(this.delegate.getLastSeen());
        this.locationSubject = com.a.b.a_2.a(this.delegate.getLocation());
        this.alarmActiveSubject = com.a.b.a_2.a(this.delegate.isAlarmActive());
    }

    @Override
    @NonNull
    public RangeState getRangeState() {
        return delegate.getRangeState();
    }

    @NonNull
    public Observable<RangeState> observeTag() {
        return tagSubject.j();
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
        return batterySubject.j();
    }

    public Observable<Date> observeLastSeen() {
        return lastSeenSubject.j();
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
        // The delegate is written before the subject, so a subscriber that reads a getter in
        // response already sees the new value. The other setters keep the same order.
        delegate.setBatteryState(batteryState);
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
        // Must come after delegate.setFilePath, because getFileUrl derives the URL from the
        // delegate's path. Example: a null or empty path pushes null.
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

    public Observable<LatLng> observeLocation() {
        return locationSubject.j();
    }

    @Override
    public void setLocation(@NonNull LatLng location) {
        // Only non-null locations are expected here. TagDetailsPresenter sets one only when the
        // location state is available.
        delegate.setLocation(location);
        locationSubject.call(location);
    }

    @Override
    public boolean isAlarmActive() {
        return delegate.isAlarmActive();
    }

    public Observable<Boolean> observeAlarmActive() {
        return alarmActiveSubject.j();
    }

    @Override
    public void setAlarmActive(boolean alarmActive) {
        delegate.setAlarmActive(alarmActive);
        alarmActiveSubject.call(alarmActive);

    }
}
