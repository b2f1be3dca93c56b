/*
 * Supplies a LatestAppointmentService: get() reads the gateway API, the scheduler provider and the
 * vehicle repository from three providers and passes them to
 * AppointmentModule.createLatestAppointment, which returns a new LatestAppointmentRepository.
 * Nothing is cached, so every get() makes the module build another repository from freshly
 * obtained dependencies.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.service_appointment.repository.LatestAppointmentService;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

/**
 * Factory for providing the appointment service.
 */
public final class AppointmentServiceFactory implements Factory<LatestAppointmentService> {

    private final AppointmentModule module;
    private final Provider<IGatewayApi> gatewayApi;
    private final Provider<SchedulerProvider> schedulerProvider;
    /**
     * The vehicle repository is what separates this binding from AppointmentRemoteFactory, which
     * takes only the gateway API and scheduler provider.
     */
    private final Provider<VehicleRepository> vehicleRepositoryProvider;

    public AppointmentServiceFactory(AppointmentModule module, Provider<IGatewayApi> gatewayApi,
                                     Provider<SchedulerProvider> schedulerProvider,
                                     Provider<VehicleRepository> vehicleRepositoryProvider) {
        // These asserts check arguments only when assertions are enabled; a null provider
        // otherwise goes unnoticed until get() calls it.
        assert module != null;
        this.module = module;
        assert gatewayApi != null;
        this.gatewayApi = gatewayApi;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert vehicleRepositoryProvider != null;
        this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    }

    @Override
    public LatestAppointmentService get() {
        // Providers are read in argument order, gateway API first; a null result throws
        // NullPointerException carrying the message.
        return Preconditions.checkNotNull(
                module.createLatestAppointment(gatewayApi.get(), schedulerProvider.get(), vehicleRepositoryProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns a new factory on every call, with the arguments in constructor order.
     */
    public static Factory<LatestAppointmentService> create(AppointmentModule module,
                                                           Provider<IGatewayApi> gatewayApi, Provider<SchedulerProvider> schedulerProvider,
                                                           Provider<VehicleRepository> vehicleRepositoryProvider) {
        return new AppointmentServiceFactory(module, gatewayApi, schedulerProvider, vehicleRepositoryProvider);
    }
}
