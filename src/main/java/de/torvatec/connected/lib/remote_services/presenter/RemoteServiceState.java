/*
 * Interface for a lifecycle-aware holder of remote service state. It exposes Boolean streams for
 * availability and for in-progress flags per service, and relays through which callers push
 * unlock, lock, horn, flash, start, stop, climate, window, confirm and error events. It also
 * exposes streams for service status, vehicle status and notifications.
 */
package de.torvatec.connected.lib.remote_services.presenter;

import com.jakewharton.rxrelay.PublishRelay;
import com.torvatec.remote.remoteCommunication.model.Vehicle.ClimateFunction;
import com.torvatec.remote.remoteCommunication.b.c.c.RemoteServiceType;

import de.torvatec.connected.lib.common.lifecycle.LifecycleAware;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.routing.VehicleNotification;

import rx.Observable;

public interface RemoteServiceState extends LifecycleAware {

    Observable<Boolean> isDoorLockAvailable();

    Observable<Boolean> isHornBlowAvailable();

    Observable<Boolean> isLightFlashAvailable();

    Observable<Boolean> isRemoteUnlockAvailable();

    Observable<Boolean> isEngineStartAvailable();

    Observable<Boolean> isClimateAvailable();

    Observable<RemoteServiceType> getRemoteServiceStatus();

    /**
     * Returns a plain value, not a stream, so callers get whatever is current at the moment of the
     * call; the same holds for getNotificationMessage.
     */
    ClimateFunction getRemoteServiceType();

    VehicleNotification getNotificationMessage();

    /**
     * Returned relays can be both subscribed to and fed with call(), so any holder of this
     * interface can emit events as well as observe them; here the element type is Void, unlike the
     * Singleton event relays.
     */
    PublishRelay<Void> getStartRequests();

    PublishRelay<Singleton> getUnlockEvents();

    PublishRelay<Singleton> getLockEvents();

    PublishRelay<Singleton> getHornEvents();

    PublishRelay<Singleton> getFlashEvents();

    PublishRelay<Singleton> getStartEvents();

    PublishRelay<Singleton> getStopEvents();

    PublishRelay<Singleton> getClimateEvents();

    PublishRelay<Singleton> getWindowEvents();

    /**
     * Carries request timestamps as longs through the same push-and-observe relay style as the
     * event relays.
     */
    PublishRelay<Long> getRequestTimestamp();

    PublishRelay<Singleton> getErrorEvents();

    Observable<Singleton> getVehicleStatus();

    Observable<RemoteServiceType> getServiceStatus();

    Observable<VehicleNotification> getNotifications();

    PublishRelay<Singleton> getConfirmEvents();

    Observable<Boolean> isUnlockInProgress();

    Observable<Boolean> isLockInProgress();

    Observable<Boolean> isHornInProgress();

    Observable<Boolean> isFlashInProgress();

    Observable<Boolean> isStartInProgress();

    Observable<Boolean> isStopInProgress();

    Observable<Boolean> isClimateInProgress();

    Observable<Boolean> isWindowInProgress();

    Observable<Boolean> isRemoteEnabled();

    Observable<Boolean> isAlarmEnabled();
}
