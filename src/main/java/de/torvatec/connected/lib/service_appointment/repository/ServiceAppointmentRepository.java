/*
 * Wraps three gateway calls: maintenance items for a vehicle and model, appointment reservation,
 * and the full car model list. Each is given the same threading, subscribed on the I/O scheduler
 * and observed on the computation scheduler. Nothing is cached or transformed here, and errors
 * from the gateway pass through to subscribers on the same scheduler.
 */
package de.torvatec.connected.lib.service_appointment.repository;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.appointment.AppointmentRequest;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.BooleanResponse;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItemList;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfoList;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;

import rx.Observable;

/**
 * Repository for the appointment API.
 */

public class ServiceAppointmentRepository  implements ServiceAppointmentService {

    private IGatewayApi gateway;
    private SchedulerProvider schedulers;

    public ServiceAppointmentRepository(IGatewayApi gateway,
                                       SchedulerProvider schedulers) {
        this.gateway = gateway;
        this.schedulers = schedulers;
    }

    @Override
    public Observable<MaintenanceItemList> getMaintenance(String vehicleVin, String model) {
        return gateway.getMaintenance(vehicleVin,model)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }

    @Override
    public  Observable<BooleanResponse> reserveMaintenance(AppointmentRequest appointmentRequest) {
        return gateway.reserveMaintenance(appointmentRequest)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }

    @Override
    public Observable<VehicleInfoList> getAllCarModels() {
        // When ServiceAppointmentPresenter is built with this repository, its loadCarModels
        // grouping and relay emissions run on the computation scheduler.
        return gateway.getAllCarModel()
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }

}
