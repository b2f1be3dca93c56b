/*
 * Builds an AlexaStateRepository by resolving a gateway API, the user session and a scheduler
 * provider, then calling AlexaHubModule.createAlexaHubApi with them. get() delegates to
 * provideAlexaHubApi, and each call resolves all three providers again with no caching here.
 * AlexaHubServiceFactory takes a provider of this same AlexaStateRepository type as its input.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.amazon_alexa_hub_service.gateway.AlexaStateRepository;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class AlexaHubApiFactory implements Factory {
    private final AlexaHubModule module;

    private final Provider<IGatewayApi> gatewayApi;

    private final Provider<UserSession> userSessionProvider;

    private final Provider<SchedulerProvider> schedulerProvider;

    @Override
    public Object get() {
        return provideAlexaHubApi();
    }

    public AlexaHubApiFactory(AlexaHubModule module, Provider<IGatewayApi> gatewayApi,
                              Provider<UserSession> userSessionProvider, Provider<SchedulerProvider> schedulerProvider) {
        // Null checks only take effect with assertions enabled; otherwise a null provider fails
        // later, at get().
        assert module != null;
        this.module = module;
        assert gatewayApi != null;
        this.gatewayApi = gatewayApi;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    public AlexaStateRepository provideAlexaHubApi() {
        // The arguments are resolved in the order the module expects: gateway, session, scheduler.
        // AlexaHubModule.createAlexaHubApi returns a new AlexaHubGateway on each call, so each
        // get() here yields a distinct repository.
        return Preconditions.checkNotNull(
                module.createAlexaHubApi(gatewayApi.get(), userSessionProvider.get(), schedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Forwards the arguments unchanged to the constructor and returns the new factory typed as
     * Factory<AlexaStateRepository>.
     */
    public static Factory<AlexaStateRepository> create(AlexaHubModule module,
                                                       Provider<IGatewayApi> gatewayApi, Provider<UserSession> userSessionProvider,
                                                       Provider<SchedulerProvider> schedulerProvider) {
        return new AlexaHubApiFactory(module, gatewayApi, userSessionProvider, schedulerProvider);
    }
}
