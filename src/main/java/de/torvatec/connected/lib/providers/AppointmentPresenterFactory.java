/*
 * Supplies AppointmentDetailsFactory instances: get() reads Android resources, a
 * DateTimeFormatter, a TimeFormatter and a CostEstimateFactory from its four providers and passes
 * them to AppointmentModule.createAppointmentDetails. Providers are held, not their values, so
 * each get() obtains its dependencies anew, and the scoping of those providers decides whether
 * instances are shared. The static create method takes the same arguments as the constructor.
 */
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

    private final AppointmentModule module;
    /**
     * Source of the Android Resources; unlike the three fields after it its name lacks the
     * Provider suffix, but get() reads it the same way.
     */
    private final Provider<Resources> resources;
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
    private final Provider<TimeFormatter> timeFormatterProvider;
    /**
     * Its value reaches createAppointmentDetails last, matching that method's fourth parameter.
     */
    private final Provider<CostEstimateFactory> costEstimateFactoryProvider;

    public AppointmentPresenterFactory(AppointmentModule module, Provider<Resources> resources,
                                       Provider<DateTimeFormatter> dateTimeFormatterProvider,
                                       Provider<TimeFormatter> timeFormatterProvider,
                                       Provider<CostEstimateFactory> costEstimateFactoryProvider) {
        // Each assert checks one argument only when Java assertions are enabled; with them off, a
        // null provider is stored and fails with NullPointerException in get().
        assert module != null;
        this.module = module;
        assert resources != null;
        this.resources = resources;
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        assert timeFormatterProvider != null;
        this.timeFormatterProvider = timeFormatterProvider;
        assert costEstimateFactoryProvider != null;
        this.costEstimateFactoryProvider = costEstimateFactoryProvider;
    }

    @Override
    public AppointmentDetailsFactory get() {
        // A new AppointmentDetailsModelFactory is built on each call. Its cost estimate factory
        // comes from costEstimateFactoryProvider, not from module.provideAppointmentStore(), so
        // the binding decides which instance is used. A null result throws NullPointerException.
        return Preconditions.checkNotNull(module.createAppointmentDetails(
                resources.get(),
                dateTimeFormatterProvider.get(),
                timeFormatterProvider.get(),
                costEstimateFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory object on every call, holding the arguments without reading them until
     * get() runs.
     */
    public static Factory<AppointmentDetailsFactory> create(AppointmentModule module,
                                                            Provider<Resources> resources,
                                                            Provider<DateTimeFormatter> dateTimeFormatterProvider,
                                                            Provider<TimeFormatter> timeFormatterProvider,
                                                            Provider<CostEstimateFactory> costEstimateFactoryProvider) {
        return new AppointmentPresenterFactory(module, resources, dateTimeFormatterProvider, timeFormatterProvider, costEstimateFactoryProvider);
    }
}
