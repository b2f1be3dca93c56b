/*
 * Builds appointment requests by forwarding all nine arguments, unchanged and in their declared
 * order, straight to the AppointmentRequest constructor.
 */
package de.torvatec.connected.lib.service_appointment.model;

import de.torvatec.connected.lib.apis.gateway.models.appointment.AppointmentRequest;

/**
 * Default implementation of the factory for creating {@link AppointmentRequest} instances.
 */
public class DefaultAppointmentRequestFactory implements AppointmentRequestFactory {

  @Override
  public AppointmentRequest createAppointment(String phone, String name, String model, String vin,
      String dcs, String dealerName, String startTime, String comment, String[] couponIds) {
    // No validation or defaults are applied, so null values pass through as given.
    return new AppointmentRequest(phone, name, model, vin, dcs,
        dealerName, startTime, comment, couponIds);
  }

}
