/*
 * Supplies a CostEstimateFactory by calling AppointmentModule.provideAppointmentStore, which
 * returns a new DefaultCostEstimateFactory, so repeated get() calls give separate instances.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.service_appointment.model.CostEstimateFactory;

/**
 * Factory for providing the appointment store.
 */
public final class AppointmentStoreFactory implements Factory<CostEstimateFactory> {

    private final AppointmentModule module;

    public AppointmentStoreFactory(AppointmentModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public CostEstimateFactory get() {
        // Preconditions.checkNotNull passes a non-null factory through and throws
        // NullPointerException with this message on null.
        return Preconditions.checkNotNull(module.provideAppointmentStore(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CostEstimateFactory> create(AppointmentModule module) {
        return new AppointmentStoreFactory(module);
    }
}
