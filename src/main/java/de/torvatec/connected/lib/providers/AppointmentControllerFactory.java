/*
 * Supplies ServiceAppointmentView instances by asking the appointmentRemote provider for a
 * ServiceAppointmentService and handing it to AppointmentModule.createAppointmentView, which wraps
 * it in a new ServiceAppointmentPresenter.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.service_appointment.presenter.ServiceAppointmentView;
import de.torvatec.connected.lib.service_appointment.repository.ServiceAppointmentService;

/**
 * Factory for the appointment controller.
 */
public final class AppointmentControllerFactory implements Factory<ServiceAppointmentView> {

    private final AppointmentModule module;
    private final Provider<ServiceAppointmentService> appointmentRemote;

    public AppointmentControllerFactory(AppointmentModule module,
                                        Provider<ServiceAppointmentService> appointmentRemote) {
        // The asserts reject null arguments only when Java assertions are enabled; otherwise a
        // null is stored and surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert appointmentRemote != null;
        this.appointmentRemote = appointmentRemote;
    }

    @Override
    public ServiceAppointmentView get() {
        // appointmentRemote.get() runs before the module call, and a null view throws
        // NullPointerException with the given message instead of being returned.
        return Preconditions.checkNotNull(module.createAppointmentView(appointmentRemote.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ServiceAppointmentView> create(AppointmentModule module,
                                                         Provider<ServiceAppointmentService> appointmentRemote) {
        return new AppointmentControllerFactory(module, appointmentRemote);
    }
}
