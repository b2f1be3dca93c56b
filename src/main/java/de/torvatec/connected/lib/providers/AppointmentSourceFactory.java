/*
 * Supplies an AppointmentRequestFactory by calling AppointmentModule.provideAppointmentSource,
 * which builds a new DefaultAppointmentRequestFactory on each call; the module field is the only
 * state.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.service_appointment.model.AppointmentRequestFactory;

/**
 * Factory that provides the source for appointment data.
 */
public final class AppointmentSourceFactory implements Factory<AppointmentRequestFactory> {

    private final AppointmentModule module;

    public AppointmentSourceFactory(AppointmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public AppointmentRequestFactory get() {
        // A null from the module throws NullPointerException with this message instead of being
        // returned.
        return Preconditions.checkNotNull(module.provideAppointmentSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppointmentRequestFactory> create(AppointmentModule module) {
        return new AppointmentSourceFactory(module);
    }
}
