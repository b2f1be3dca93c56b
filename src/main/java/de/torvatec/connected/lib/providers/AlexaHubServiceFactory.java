/*
 * Builds an AlexaBlockPresenter by resolving an AlexaStateRepository and a CompositeSubscription
 * and passing both to AlexaHubModule.createAlexaHubService. Each get() resolves both providers
 * again and gets a new AlexaBlockPresenterImpl from the module, so presenters are not reused by
 * this factory.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.amazon_alexa_hub_service.gateway.AlexaStateRepository;
import de.torvatec.connected.lib.amazon_alexa_hub_service.state.AlexaBlockPresenter;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class AlexaHubServiceFactory implements Factory {
    private final AlexaHubModule module;

    /**
     * AlexaStateRepository is the type AlexaHubApiFactory produces; if this provider is bound to
     * that factory, each get() here also builds a new AlexaHubGateway.
     */
    private final Provider<AlexaStateRepository> alexaHubApi;

    private final Provider<CompositeSubscription> compositeSubscriptionProvider;

    @Override
    public Object get() {
        return provideAlexaHubService();
    }

    public AlexaHubServiceFactory(AlexaHubModule module, Provider<AlexaStateRepository> alexaHubApi,
                                  Provider<CompositeSubscription> compositeSubscriptionProvider) {
        // These asserts only run when assertions are enabled at runtime.
        assert module != null;
        this.module = module;
        assert alexaHubApi != null;
        this.alexaHubApi = alexaHubApi;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    public AlexaBlockPresenter provideAlexaHubService() {
        // The repository resolves before the subscription. A null presenter cannot occur with the
        // shown module, which always constructs one, but it would still be turned into a
        // NullPointerException here.
        return Preconditions.checkNotNull(
                module.createAlexaHubService(alexaHubApi.get(), compositeSubscriptionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AlexaBlockPresenter> create(AlexaHubModule module,
                                                      Provider<AlexaStateRepository> alexaHubApi, Provider<CompositeSubscription> compositeSubscriptionProvider) {
        return new AlexaHubServiceFactory(module, alexaHubApi, compositeSubscriptionProvider);
    }
}
