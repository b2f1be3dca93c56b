/*
 * Creates a ServiceAppointmentScreen; both the vehicle id and the preselected service id may be
 * null.
 */
package de.torvatec.connected.lib.service_appointment.presenter;

import android.support.annotation.Nullable;

public interface ScreenFactory {

    ServiceAppointmentScreen create(@Nullable String vehicleId, @Nullable String preSelectedServiceId);
}
