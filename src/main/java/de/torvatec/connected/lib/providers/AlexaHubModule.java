/*
 * Creates the two objects of the Alexa hub feature: a repository backed by the gateway API and a
 * presenter built on top of such a repository. Neither method keeps state, and each call
 * constructs a new instance. AlexaHubApiFactory and AlexaHubServiceFactory are the callers.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.amazon_alexa_hub_service.gateway.AlexaHubGateway;
import de.torvatec.connected.lib.amazon_alexa_hub_service.gateway.AlexaStateRepository;
import de.torvatec.connected.lib.amazon_alexa_hub_service.state.AlexaBlockPresenter;
import de.torvatec.connected.lib.amazon_alexa_hub_service.state.AlexaBlockPresenterImpl;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;
import rx.subscriptions.CompositeSubscription;

public class AlexaHubModule {

    /**
     * Returns a new AlexaHubGateway on each call, passing the three arguments through in the same
     * order.
     */
    public AlexaStateRepository createAlexaHubApi(IGatewayApi gateway, UserSession userSession, SchedulerProvider schedulerProvider) {
        return new AlexaHubGateway(gateway, userSession, schedulerProvider);
    }

    /**
     * The presenter receives the repository and the CompositeSubscription it is given; whether
     * these are shared with other objects depends on the caller's providers.
     */
    public AlexaBlockPresenter createAlexaHubService(AlexaStateRepository alexaStateRepository, CompositeSubscription compositeSubscription) {
        return new AlexaBlockPresenterImpl(alexaStateRepository, compositeSubscription);
    }

}
