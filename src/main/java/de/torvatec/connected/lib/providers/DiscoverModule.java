/*
 * Creates the pieces of the discover feature: an ActivityResolverImpl, a DiskServiceCache built
 * from a Context, a ServiceRepositoryImpl, and a DiscoverPresenterImpl. The repository is fed from
 * the gateway API, locale source, scheduler and region provider. The presenter takes that
 * repository and the cache. The module keeps no state, so each call returns a new object.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.discover.cache.DiskServiceCache;
import de.torvatec.connected.lib.discover.cache.ServiceCache;
import de.torvatec.connected.lib.discover.presenter.DiscoverPresenter;
import de.torvatec.connected.lib.discover.presenter.DiscoverPresenterImpl;
import de.torvatec.connected.lib.discover.repository.ServiceRepository;
import de.torvatec.connected.lib.discover.repository.ServiceRepositoryImpl;
import de.torvatec.connected.lib.discover.routing.ActivityResolver;
import de.torvatec.connected.lib.discover.routing.ActivityResolverImpl;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

public class DiscoverModule {

    public ActivityResolver provideDiscoverPolicy() {
        return new ActivityResolverImpl();
    }

    public ServiceCache provideDiscoverStore(Context context) {
        // The Context is passed straight through, and each call creates a separate
        // DiskServiceCache.
        return new DiskServiceCache(context);
    }

    public ServiceRepository provideDiscoverService(ConnectedApplication connectedApplication,
            IGatewayApi gatewayApi,
            LocaleSource localeSource,
            SchedulerProvider schedulerProvider,
            LocationRegionProvider locationRegionProvider,
            String brand,
            String locale) {
        // brand and locale are both Strings passed by position after the region provider. Swapping
        // them at the call site still compiles but gives the repository the wrong values.
        return new ServiceRepositoryImpl(connectedApplication, gatewayApi,
                localeSource, schedulerProvider, locationRegionProvider, brand, locale);
    }

    /**
     * Returns the DiscoverPresenter. The presenter receives
     * the repository, the cache and the CompositeSubscription in that order.
     */
    public DiscoverPresenter provideDiscoverRepository(ServiceRepository serviceRepository,
            ServiceCache serviceCache,
            rx.subscriptions.CompositeSubscription compositeSubscription) {
        return new DiscoverPresenterImpl(serviceRepository, serviceCache, compositeSubscription);
    }

}
