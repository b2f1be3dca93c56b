/*
 * Builds an AppointmentDetails from a single VehicleInfo record.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import de.torvatec.connected.lib.apis.gateway.models.maintenance.response.VehicleInfo;

public interface AppointmentDetailsFactory {

    AppointmentDetails createDetails(VehicleInfo vehicleInfo);
}
