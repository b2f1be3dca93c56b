/*
 * Handles taps on a notification action that retries a remote service. For a RETRY intent carrying
 * a RemoteServiceRequest, it dismisses the notification and loads the current vehicle's status.
 * Unless that status gives VEHICLE_MOVING as its update reason, it re-sends the light flash, horn
 * blow or door lock command that matches the request's service type. Collaborators are injected in
 * onCreate before any intent is handled, and all user feedback is shown as long toasts.
 */
package de.torvatec.connected.lib.remote_services.services;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.c.ServiceEventStatus;
import com.torvatec.remote.remoteCommunication.b.c.e.ChargingEventType;

import de.torvatec.connected.lib.AppResources.StringResources;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_services.model.ServiceTypeError;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceRequest;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.services.VehicleStatusService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.Subscriber;
import rx.functions.Action1;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class RemoteNotificationActionIntentService extends IntentService {

    private static final Logger log = LoggerFactory.getLogger("app");

    /**
     * Assigned by the app component's inject(this) in onCreate and null until then.
     */
    RemoteNotificationCallback notificationManager;
    RemoteServiceExecutor remoteServices;
    VehicleRepository activeVehicleProvider;
    VehicleStatusService vehicleInfoService;
    SchedulerProvider schedulers;

    public RemoteNotificationActionIntentService() {
        // IntentService uses this name for its worker thread.
        super(RemoteNotificationActionIntentService.class.getSimpleName());
    }

    /**
     * RETRY is the only action; onHandleIntent compares the intent's action string with its
     * name().
     */
    public enum RemoteNotificationAction {
        RETRY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection runs after super.onCreate and before any onHandleIntent call, so the fields
        // are set by the time an intent is handled.
        ConnectedApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        final String action = intent.getAction();
        // An intent without this extra, or with any action other than RETRY, is ignored without
        // feedback.
        final RemoteServiceRequest request = intent.getParcelableExtra("REMOTE_NOTIFICATION");

        if (request != null) {
            if (RemoteNotificationAction.RETRY.name().equals(action)) {
                // The notification is dismissed before the vehicle check, so it disappears even
                // when the retry cannot be sent.
                notificationManager.cancelNotification(request.getCode());

                Vehicle vehicle = activeVehicleProvider.getCurrentVehicle();

                // Without a current vehicle or VIN, only the generic not-executed toast is shown.
                if (vehicle != null && vehicle.getVin() != null) {
                    final String vin = vehicle.getVin();

                    // The subscription is not kept: onHandleIntent returns without waiting, and
                    // the callbacks run later on the computation scheduler.
                    vehicleInfoService.loadVehicleStatus(vin, false)
                            .observeOn(schedulers.computationScheduler())
                            .subscribe(new Action1<VehicleStatus>() {
                        @Override
                        public void call(VehicleStatus vehicleStatus) {
                            if (vehicleStatus.getUpdateReason() != ChargingEventType.VEHICLE_MOVING) {
                                // Only light flash, horn blow and door lock are retried; any other
                                // service type falls into the default branch and does nothing.
                                switch (request.getServiceType()) {
                                    case LIGHT_FLASH:
                                        log.debug("Sending light flash retry notification");
                                        notificationManager.cancelNotification(request.getCode());
                                        // Each command runs on the io scheduler with an observer
                                        // that reacts only to errors, so its status updates and
                                        // completion are dropped.
                                        remoteServices.flashLights(vin)
                                                .subscribeOn(schedulers.ioScheduler())
                                                .observeOn(schedulers.computationScheduler())
                                                .subscribe(createRemoteServiceErrorObserver());
                                        break;
                                    case HORN_BLOW:
                                        log.debug("Sending horn blow retry notification");
                                        notificationManager.cancelNotification(request.getCode());
                                        remoteServices.blowHorn(vin)
                                                .subscribeOn(schedulers.ioScheduler())
                                                .observeOn(schedulers.computationScheduler())
                                                .subscribe(createRemoteServiceErrorObserver());
                                        break;
                                    case DOOR_LOCK:
                                        log.debug("Sending door lock retry notification");
                                        notificationManager.cancelNotification(request.getCode());
                                        remoteServices.lockDoors(vin)
                                                .subscribeOn(schedulers.ioScheduler())
                                                .observeOn(schedulers.computationScheduler())
                                                .subscribe(createRemoteServiceErrorObserver());
                                        break;
                                    default:
                                        //nothing
                                }
                            } else {
                                log.warn("Tried to execute remote service while driving");
                                Toast.makeText(getApplicationContext(),
                                        getString(StringResources.remote_service_error_cannot_be_performed_when_driving),
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            log.warn("Unable to execute remote service", throwable);
                            Toast.makeText(getApplicationContext(),
                                    getString(StringResources.remote_service_generic_not_executed),
                                    Toast.LENGTH_LONG).show();
                        }
                    });
                } else {
                    Toast.makeText(getApplicationContext(),
                            getString(StringResources.remote_service_generic_not_executed),
                            Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @NonNull
    private Subscriber<ServiceEventStatus> createRemoteServiceErrorObserver() {
        return new Subscriber<ServiceEventStatus>() {
            @Override
            public void onNext(ServiceEventStatus serviceEventStatus) {

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof ServiceTypeError) {
                    Toast.makeText(
                            getApplicationContext(),
                            getString(StringResources.remote_service_can_not_be_executed_in_parallel_details),
                            Toast.LENGTH_LONG
                    ).show();
                }
            }
        };
    }
}
