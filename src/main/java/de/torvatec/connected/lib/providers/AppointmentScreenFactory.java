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

    /**
     * The module plus nine providers, one for each createAppointmentScreen parameter.
     */
    private final AppointmentModule module;
    private final Provider<Context> context;
    private final Provider<UserSession> navigationHandler;
    private final Provider<ServiceAppointmentService> appointmentRemote;
    private final Provider<VehicleRepository> vehicleService;
    private final Provider<DriverSyncService> driverSyncManager;
    /**
     * Field names do not follow the types: resourceReader supplies the TimeProvider and
     * resourceProvider the DateTimeFormatter. Match them by type when rewiring.
     */
    private final Provider<TimeProvider> resourceReader;
    private final Provider<DateTimeFormatter> resourceProvider;
    private final Provider<AppointmentRequestFactory> appointmentSource;
    private final Provider<CostEstimateFactory> appointmentStore;

    public AppointmentScreenFactory(AppointmentModule module, Provider<Context> context,
                                    Provider<UserSession> navigationHandler,
                                    Provider<ServiceAppointmentService> appointmentRemote,
                                    Provider<VehicleRepository> vehicleService,
                                    Provider<DriverSyncService> driverSyncManager,
                                    Provider<TimeProvider> resourceReader,
                                    Provider<DateTimeFormatter> resourceProvider,
                                    Provider<AppointmentRequestFactory> appointmentSource,
                                    Provider<CostEstimateFactory> appointmentStore) {
        // Each assertion runs only when assertions are enabled; without them a null provider is
        // stored and fails with NullPointerException in get().
        assert module != null;
        this.module = module;
        assert context != null;
        this.context = context;
        assert navigationHandler != null;
        this.navigationHandler = navigationHandler;
        assert appointmentRemote != null;
        this.appointmentRemote = appointmentRemote;
        assert vehicleService != null;
        this.vehicleService = vehicleService;
        assert driverSyncManager != null;
        this.driverSyncManager = driverSyncManager;
        assert resourceReader != null;
        this.resourceReader = resourceReader;
        assert resourceProvider != null;
        this.resourceProvider = resourceProvider;
        assert appointmentSource != null;
        this.appointmentSource = appointmentSource;
        assert appointmentStore != null;
        this.appointmentStore = appointmentStore;
    }

    @Override
    public ScreenFactory get() {
        // Java evaluates arguments left to right, so the providers are queried in this order,
        // context first and appointmentStore last, on every call. The order matches
        // createAppointmentScreen's parameters, and a null result throws NullPointerException.
        return Preconditions.checkNotNull(module.createAppointmentScreen(
                context.get(),
                navigationHandler.get(),
                appointmentRemote.get(),
                vehicleService.get(),
                driverSyncManager.get(),
                resourceReader.get(),
                resourceProvider.get(),
                appointmentSource.get(),
                appointmentStore.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ScreenFactory> create(AppointmentModule provideAppointmentScreen,
                                                Provider<Context> context,
                                                Provider<UserSession> navigationHandler,
                                                Provider<ServiceAppointmentService> appointmentRemote,
                                                Provider<VehicleRepository> vehicleService,
                                                Provider<DriverSyncService> driverSyncManager,
                                                Provider<TimeProvider> resourceReader,
                                                Provider<DateTimeFormatter> resourceProvider,
                                                Provider<AppointmentRequestFactory> appointmentSource,
                                                Provider<CostEstimateFactory> appointmentStore) {
        // Arguments pass through unchanged. Every constructor parameter type differs, so a
        // reordering fails to compile rather than miswiring a provider.
        return new AppointmentScreenFactory(
                provideAppointmentScreen,
                context,
                navigationHandler,
                appointmentRemote,
                vehicleService,
                driverSyncManager,
                resourceReader,
                resourceProvider, appointmentSource,
                appointmentStore);
    }
}
