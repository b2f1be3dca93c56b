package de.torvatec.connected.lib.remote360.view3d;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.routing.RemoteServicesNotification;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceStatus;

import rx.Observable;

/**
 * Interface for view model that deals with the interactions between the HMI and this library for sending a remote 3D view from the car.
 *
 */
public interface TransmissionViewModel extends Initializable {

    /**
     * Provide observable to get notified when a command was added.
     *
     * @return observable to get notified when a command was added.
     */
    PublishRelay<Void> observeStart();

    /**
     * Provide observable to get notified when different remote 360 screens need to be shown.
     *
     * @return observable.
     */
    Observable<RemoteServicesNotification> observeScreen();

    /**
     * Provide observable to get notified when the remote 360 transmission is in progress or not.
     *
     * @return observable.
     */
    Observable<Boolean> observeInProgress();

    /**
     * Provide observable to get notified about the current retry count.
     *
     * @return observable
     */
    Observable<Integer> observeRetryCount();

    /**
     * Provide observable to get notified about the status of the remote 360 transmission,
     * including statuses derived from failures such as TIMEOUT, NO_PUBLIC_KEY or
     * VEHICLE_STATUS_NOT_AVAILABLE.
     */
    Observable<RemoteServiceStatus> observeStatus();
}
