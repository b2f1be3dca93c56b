/*
 * Fetches the latest appointment from the gateway, passing both the caller's VIN and the VIN of
 * the vehicle that VehicleRepository reports as current. The request is subscribed on the I/O
 * scheduler and results are delivered on the computation scheduler, so subscribers must switch to
 * the main thread before touching views.
 */
package de.torvatec.connected.lib.service_appointment.repository;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfoResponse;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import rx.Observable;

/**
 * Repository for the latest appointment API.
 */

public class LatestAppointmentRepository implements LatestAppointmentService {

    private IGatewayApi gateway;
    private SchedulerProvider schedulers;
    private VehicleRepository vehicleService;

    public LatestAppointmentRepository(IGatewayApi gateway,
                                       SchedulerProvider schedulers,
                                       VehicleRepository vehicleService) {
        this.gateway = gateway;
        this.schedulers = schedulers;
        this.vehicleService = vehicleService;
    }

    @Override
    public Observable<VehicleInfoResponse> getLatestAppointment(String queryVin) {
        // The current vehicle is read when this method is called, not at subscription. Without
        // one, null is passed as the second argument.
        Vehicle vehicle = vehicleService.getCurrentVehicle();
        String queryVehicle = vehicle == null ? null : vehicle.getVin();
        return gateway.getLatestAppointment(queryVin,queryVehicle)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }
}
