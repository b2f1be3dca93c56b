/*
 * Supplies ScreenFactory instances for service appointment screens. It holds the AppointmentModule
 * and nine providers, one for each parameter of AppointmentModule.createAppointmentScreen; get()
 * reads all nine and the module turns them into a new AppointmentPresenterFactoryImpl. Because
 * only providers are stored, a ScreenFactory receives the values current when get() is called, not
 * when this factory was built. The static create method and the constructor take the same ten
 * arguments in the same order.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.common.util.time.DateTimeFormatter;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.driver_sync.service.DriverSyncService;
import de.torvatec.connected.lib.service_appointment.model.AppointmentRequestFactory;
import de.torvatec.connected.lib.service_appointment.model.CostEstimateFactory;
import de.torvatec.connected.lib.service_appointment.presenter.ScreenFactory;
import de.torvatec.connected.lib.service_appointment.repository.ServiceAppointmentService;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

/**
 * Factory for the appointment screen provider.
 */
public final class AppointmentScreenFactory implements Factory<ScreenFactory> {

    private final AppointmentModule module;
    /**
     * Supplies the Android Context, the first argument to createAppointmentScreen.
     */
    private final Provider<Context> context;
    private final Provider<UserSession> userSessionProvider;
    /**
     * Supplies the ServiceAppointmentService that the module passes on under the parameter name
     * appointmentRemote.
     */
    private final Provider<ServiceAppointmentService> appointmentRemote;
    private final Provider<VehicleRepository> vehicleRepositoryProvider;
    /**
     * Although named driverSyncManager, this is a provider of DriverSyncService, read by get()
     * like every other field.
     */
    private final Provider<DriverSyncService> driverSyncManager;
    /**
     * A Provider of the TimeProvider rather than a TimeProvider; get() unwraps it once before
     * passing it on.
     */
    private final Provider<TimeProvider> timeProvider;
    private final Provider<DateTimeFormatter> dateTimeFormatterProvider;
    /**
     * AppointmentModule.provideAppointmentSource builds such a factory and
     * AppointmentSourceFactory exposes it, but which provider arrives here is decided by whoever
     * constructs this class.
     */
    private final Provider<AppointmentRequestFactory> appointmentRequestFactoryProvider;
    /**
     * Likewise, provideAppointmentStore builds a CostEstimateFactory, yet this field is whatever
     * provider the caller passes in.
     */
    private final Provider<CostEstimateFactory> costEstimateFactoryProvider;

    public AppointmentScreenFactory(AppointmentModule module, Provider<Context> context,
                                    Provider<UserSession> userSessionProvider,
                                    Provider<ServiceAppointmentService> appointmentRemote,
                                    Provider<VehicleRepository> vehicleRepositoryProvider,
                                    Provider<DriverSyncService> driverSyncManager,
                                    Provider<TimeProvider> timeProvider,
                                    Provider<DateTimeFormatter> dateTimeFormatterProvider,
                                    Provider<AppointmentRequestFactory> appointmentRequestFactoryProvider,
                                    Provider<CostEstimateFactory> costEstimateFactoryProvider) {
        // Each assert checks one argument only when Java assertions are enabled; otherwise a null
        // provider is kept and fails as a NullPointerException the first time get() calls it.
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert appointmentRemote != null;
        this.appointmentRemote = appointmentRemote;
        assert vehicleRepositoryProvider != null;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
        assert driverSyncManager != null;
        this.driverSyncManager = driverSyncManager;
        assert timeProvider != null;
        this.timeProvider = timeProvider;
        assert dateTimeFormatterProvider != null;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        assert appointmentRequestFactoryProvider != null;
        this.appointmentRequestFactoryProvider = appointmentRequestFactoryProvider;
        assert costEstimateFactoryProvider != null;
        this.costEstimateFactoryProvider = costEstimateFactoryProvider;
    }

    @Override
    public ScreenFactory get() {
        // Java evaluates arguments left to right, so the providers are queried in this order,
        // context first and costEstimateFactoryProvider last, on every call. The order matches
        // createAppointmentScreen's parameters, and a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.createAppointmentScreen(
                context.get(),
                userSessionProvider.get(),
                appointmentRemote.get(),
                vehicleRepositoryProvider.get(),
                driverSyncManager.get(),
                timeProvider.get(),
                dateTimeFormatterProvider.get(),
                appointmentRequestFactoryProvider.get(),
                costEstimateFactoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each provider parameter has a distinct type argument, so passing them in the wrong order
     * fails to compile rather than mixing up dependencies.
     */
    public static Factory<ScreenFactory> create(AppointmentModule module,
                                                Provider<Context> context,
                                                Provider<UserSession> userSessionProvider,
                                                Provider<ServiceAppointmentService> appointmentRemote,
                                                Provider<VehicleRepository> vehicleRepositoryProvider,
                                                Provider<DriverSyncService> driverSyncManager,
                                                Provider<TimeProvider> timeProvider,
                                                Provider<DateTimeFormatter> dateTimeFormatterProvider,
                                                Provider<AppointmentRequestFactory> appointmentRequestFactoryProvider,
                                                Provider<CostEstimateFactory> costEstimateFactoryProvider) {
        // A new factory object is returned on each call; nothing is shared between the results.
        return new AppointmentScreenFactory(
                module,
                context,
                userSessionProvider,
                appointmentRemote,
                vehicleRepositoryProvider,
                driverSyncManager,
                timeProvider,
                dateTimeFormatterProvider, appointmentRequestFactoryProvider,
                costEstimateFactoryProvider);
    }
}
