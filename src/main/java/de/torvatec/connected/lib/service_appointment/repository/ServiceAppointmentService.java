package de.torvatec.connected.lib.service_appointment.repository;

import de.torvatec.connected.lib.apis.gateway.models.appointment.AppointmentRequest;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.BooleanResponse;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.MaintenanceItemList;
import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfoList;

import rx.Observable;

/**
 * Interface used as the facade for adding new service appointments and getting list of models.
 */

public interface ServiceAppointmentService {

    /**
     *
     *This method requests an appointment based on all data gathered in the appointment request
     *Object
     * @param appointmentRequest an object containing all data fields needed for appointments.
     */
    Observable<BooleanResponse> reserveMaintenance(AppointmentRequest appointmentRequest);

    /**
     *
     * This method returns a list of car models.
     */
    Observable<VehicleInfoList> getAllCarModels();

    /**
     *
     *This method returns a list of maintenance items for the given vehicle and model.
     */
    Observable<MaintenanceItemList> getMaintenance(String vin, String modelID);
}
