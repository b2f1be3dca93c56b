/*
 * Supplies a ServiceAppointmentService by reading the gateway API and the scheduler provider on
 * each get() and passing them to AppointmentModule.createServiceAppointment, which returns a new
 * ServiceAppointmentRepository.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.service_appointment.repository.ServiceAppointmentService;

/**
 * Factory for the appointment remote provider.
 */
public final class AppointmentRemoteFactory implements Factory<ServiceAppointmentService> {

    private final AppointmentModule module;
    private final Provider<IGatewayApi> gatewayApi;
    /**
     * A Provider of the SchedulerProvider itself; get() unwraps one level and passes the
     * SchedulerProvider object to the module.
     */
    private final Provider<SchedulerProvider> schedulerProvider;

    public AppointmentRemoteFactory(AppointmentModule module, Provider<IGatewayApi> gatewayApi,
                                    Provider<SchedulerProvider> schedulerProvider) {
        // These null checks run only when Java assertions are enabled.
        assert module != null;
        this.module = module;
        assert gatewayApi != null;
        this.gatewayApi = gatewayApi;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public ServiceAppointmentService get() {
        // gatewayApi is read before schedulerProvider; a null repository throws
        // NullPointerException with the message instead of being returned.
        return Preconditions.checkNotNull(module.createServiceAppointment(gatewayApi.get(), schedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ServiceAppointmentService> create(AppointmentModule module, Provider<IGatewayApi> gatewayApi,
                                                            Provider<SchedulerProvider> schedulerProvider) {
        return new AppointmentRemoteFactory(module, gatewayApi, schedulerProvider);
    }
}
