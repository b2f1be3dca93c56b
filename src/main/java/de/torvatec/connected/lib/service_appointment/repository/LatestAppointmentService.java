package de.torvatec.connected.lib.service_appointment.repository;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfoResponse;

import rx.Observable;

/**
 * Interface used as the facade for retrieving latest service appointment information.
 */

public interface LatestAppointmentService {

    /**
     *
     * This method retrieves the latest appointment Information on the selected vehicle.
     */
    Observable<VehicleInfoResponse> getLatestAppointment(String queryVin);
}
