/*
 * Sends a destination to the current vehicle as a point of interest and reports each stage of the
 * send through a notification callback. An arrival location is geocoded into a Place on the I/O
 * scheduler and then passed to a shared send routine. That routine posts the remote request and
 * maps its boolean result and its errors into a Void stream. Each send owns one request object
 * whose status moves from initiated to executed or not executed. A notification is shown only on
 * the first report or when that status changes.
 */
package de.torvatec.connected.lib.trips.services;

import android.support.annotation.NonNull;

import com.torvatec.remote.remoteCommunication.errors.vehicle.RegionError;
import com.torvatec.remote.remoteCommunication.b.c.Place;
import com.torvatec.remote.remoteCommunication.b.c.c.EventStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.gear_watch.model.message.ChassisData;
import de.torvatec.connected.lib.location.geocode.Location2;
import de.torvatec.connected.lib.location.geocode.RemoteLocationConverter;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceRequest;
import de.torvatec.connected.lib.remote_services.model.RemoteServiceType;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import rx.Observable;
import rx.functions.Func1;

public class TripsCarService implements CurrentTripRepository {

    private RemoteService remoteSender;

    private VehicleRepository vehicleManager;

    private RemoteNotificationCallback statusReporter;

    private RemoteLocationConverter locationProvider;

    private SchedulerProvider schedulers;

    public TripsCarService(RemoteService remoteSender,
                           VehicleRepository vehicleManager,
                           RemoteNotificationCallback statusReporter,
                           RemoteLocationConverter locationProvider,
                           SchedulerProvider schedulers) {
        this.remoteSender = remoteSender;
        this.vehicleManager = vehicleManager;
        this.locationProvider = locationProvider;
        this.schedulers = schedulers;
        this.statusReporter = statusReporter;
    }

    // region current trip repository methods

    @Override
    public Observable<Void> notifyArrival(@NonNull Location2 location) {
        if (getActiveVehicle() != null) {
            return sendLocationToVehicle(getActiveVehicle().getVin(), location);
        }
        // With no vehicle, no remote call is made. The request is built already not executed, so
        // the initial flag is what forces the failure notification even though the status does not
        // change.
        updateSendStatus(new RemoteServiceRequest(RemoteServiceType.SEND_TO_CAR, EventStatus.NOT_EXECUTED),
                         EventStatus.NOT_EXECUTED, true);
        return Observable.error(new Throwable("Cannot send location to car. No active vehicle"));
    }

    public Observable<Void> sendLocationToVehicle(final String vehicleId, Location2 location) {
        // A null location skips geocoding; sendToCar then rejects the null place with a
        // not-executed notification and an error stream.
        if (location == null) {
            return sendToCar(vehicleId, null);
        }
        // Geocoding is subscribed and observed on the I/O scheduler, and each Place it emits is
        // sent to the vehicle.
        return locationProvider.convertLocation(location)
                               .subscribeOn(schedulers.ioScheduler())
                               .observeOn(schedulers.ioScheduler())
                               .flatMap(new Func1<Place, Observable<Void>>() {
                                   @Override
                                   public Observable<Void> call(Place place) {
                                       return sendToCar(vehicleId, place);
                                   }
                               });
    }

    @Override
    public Observable<Void> sendTripToDevice(String vehicleId, ChassisData chassisData) {
        // The chassis data is converted synchronously; if conversion yields null, sendToCar
        // reports not executed and returns an error.
        return sendToCar(vehicleId, locationProvider.convertFromGearWatch(chassisData));
    }

    @Override
    public boolean isTripActive() {
        // True only when a current vehicle exists and has send-POI activated; with no vehicle it
        // is false.
        return getActiveVehicle() != null
               && getActiveVehicle().isSendPoiActivated();
    }

    @Override
    public boolean hasPendingTrip() {
        // Checks whether the current vehicle supports send-POI, not whether it is activated; false
        // when there is no vehicle.
        return getActiveVehicle() != null && getActiveVehicle().supportsSendPoi();
    }

    // endregion

    private Observable<Void> sendToCar(final String vehicleId, Place place) {
        // One request object tracks this whole send, and updateSendStatus compares against its
        // stored status to suppress repeated notifications.
        final RemoteServiceRequest request = new RemoteServiceRequest(RemoteServiceType.SEND_TO_CAR,
                                                                      EventStatus.INITIATED);

        if (vehicleId == null || place == null) {
            updateSendStatus(request, EventStatus.NOT_EXECUTED, true);
            return Observable.error(new Throwable("Cannot send location to car. Vehicle and/or location invalid"));
        }

        // The initial flag forces this first notification even though the request was created with
        // the same status.
        updateSendStatus(request, EventStatus.INITIATED, true);

        return remoteSender
                .sendPoi(vehicleId, place)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler())
                .flatMap(new Func1<Boolean, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Boolean result) {
                        // A false result counts as failure. Initiated changes to not executed,
                        // which notifies once, and the resulting error reaches the handler below.
                        // There the repeated not-executed report is skipped because the status no
                        // longer changes.
                        if (!result) {
                            updateSendStatus(request, EventStatus.NOT_EXECUTED, false);
                            return Observable.error(new Throwable("sendPoiToCar succeeded but with result false!"));
                        } else {
                            updateSendStatus(request, EventStatus.EXECUTED, false);
                            // Success emits a single null item, the only value a Void stream can
                            // carry.
                            return Observable.just(null);
                        }
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Throwable throwable) {
                        // A region error contributes its description and any other error its
                        // localized message, so the false-result case re-emits its own text.
                        String localizedMessage = throwable instanceof RegionError
                                ? ((RegionError) throwable).getDescription()
                                : throwable.getLocalizedMessage();
                        // Failures of the remote call itself arrive here still initiated, so this
                        // is where their one not-executed notification is shown.
                        updateSendStatus(request, EventStatus.NOT_EXECUTED, false);
                        return Observable.error(new Throwable(localizedMessage));
                    }
                });
    }

    private void updateSendStatus(@NonNull RemoteServiceRequest request, @NonNull EventStatus status, boolean sendInitialRequest) {
        // Example: a request at initiated reported as executed with the flag false notifies;
        // reported as initiated again with the flag false does nothing.
        if (sendInitialRequest || request.getStatus() != status) {
            request.setStatus(status);
            statusReporter.showNotification(request);
        }
    }

    private Vehicle getActiveVehicle() {
        return vehicleManager.getCurrentVehicle();
    }
}
