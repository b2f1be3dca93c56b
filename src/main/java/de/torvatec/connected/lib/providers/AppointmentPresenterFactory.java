package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.service_appointment.model.CostEstimateFactory;
import de.torvatec.connected.lib.service_appointment.presenter.AppointmentDetailsFactory;

/**
 * Factory for the appointment details factory.
 */
public final class AppointmentPresenterFactory implements Factory<AppointmentDetailsFactory> {

    /**
     * The module is held directly; the four providers are resolved on every get().
     */
    private final AppointmentModule module;
    private final Provider<Resources> resources;
    private final Provider<DateTimeFormatter> resourceProvider;
    /**
     * Supplies the TimeFormatter, which createAppointmentDetails receives as its third argument;
     * resourceProvider supplies the DateTimeFormatter passed second.
     */
    private final Provider<TimeFormatter> imageLoader;
    private final Provider<CostEstimateFactory> appointmentStore;

    public AppointmentPresenterFactory(AppointmentModule module, Provider<Resources> resources,
                                       Provider<DateTimeFormatter> resourceProvider,
                                       Provider<TimeFormatter> imageLoader,
                                       Provider<CostEstimateFactory> appointmentStore) {
        // These checks apply only when assertions are enabled at runtime.
        assert module != null;
        this.module = module;
        assert resources != null;
        this.resources = resources;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
        assert imageLoader != null;
        this.imageLoader = imageLoader;
        assert appointmentStore != null;
        this.appointmentStore = appointmentStore;
    }

    @Override
    public AppointmentDetailsFactory get() {
        // A new AppointmentDetailsModelFactory is built on each call. Its cost estimate factory
        // comes from the appointmentStore provider, not from module.provideAppointmentStore(), so
        // the binding decides which instance is used. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.createAppointmentDetails(
                resources.get(),
                resourceProvider.get(),
                imageLoader.get(),
                appointmentStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppointmentDetailsFactory> create(AppointmentModule provideAppointmentPresenter,
                                                            Provider<Resources> resources,
                                                            Provider<DateTimeFormatter> resourceProvider,
                                                            Provider<TimeFormatter> imageLoader,
                                                            Provider<CostEstimateFactory> appointmentStore) {
        return new AppointmentPresenterFactory(provideAppointmentPresenter, resources, resourceProvider, imageLoader, appointmentStore);
    }
}
