package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.amazon_alexa_hub_service.gateway.AlexaStateRepository;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

/**
 * Supplies the AlexaStateRepository from AlexaHubModule.createAlexaHubApi. No instance is kept, so
 * each get() yields a new AlexaHubGateway.
 */
public final class AlexaHubApiFactory implements Factory {
    private final AlexaHubModule module;

    private final Provider<IGatewayApi> gatewayApi;

    private final Provider<UserSession> vehicleRepository;

    private final Provider<SchedulerProvider> preferences;

    @Override
    public Object get() {
        return provideAlexaHubApi();
    }

    public AlexaHubApiFactory(AlexaHubModule module, Provider<IGatewayApi> gatewayApi,
                              Provider<UserSession> vehicleRepository, Provider<SchedulerProvider> preferences) {
        // Skipped unless assertions are enabled. A null provider then surfaces as
        // NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert gatewayApi != null;
        this.gatewayApi = gatewayApi;
        assert vehicleRepository != null;
        this.vehicleRepository = vehicleRepository;
        assert preferences != null;
        this.preferences = preferences;
    }

    public AlexaStateRepository provideAlexaHubApi() {
        // The UserSession comes from vehicleRepository and the SchedulerProvider from preferences.
        // A null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.createAlexaHubApi(gatewayApi.get(), vehicleRepository.get(), preferences.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlexaStateRepository> create(AlexaHubModule module,
                                                       Provider<IGatewayApi> gatewayApi, Provider<UserSession> vehicleRepository,
                                                       Provider<SchedulerProvider> preferences) {
        return new AlexaHubApiFactory(module, gatewayApi, vehicleRepository, preferences);
    }
}
