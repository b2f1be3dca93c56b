package de.torvatec.connected.lib.service_appointment.model;

import de.torvatec.connected.lib.apis.gateway.models.appointment.AppointmentRequest;

/**
 * Factory for creating {@link AppointmentRequest} instances.
 */
public interface AppointmentRequestFactory {

  /**
   * Creates an instance of {@link AppointmentRequest}.
   *
   * @return an instance of {@link AppointmentRequest}
   */
  AppointmentRequest createAppointment(String phone, String name, String model, String vin,
      String dcs, String dealerName, String startTime, String comment, String[] couponIds);

}
