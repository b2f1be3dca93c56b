/*
 * Builds the app hub's objects, one method per type. Each method constructs a new concrete
 * instance from the arguments it is given, and the class keeps no state of its own. The methods
 * chain by type: provideAppHubStore and provideAppHubService yield the two mappers that
 * provideAppHubManager combines into a HubDataFactory. provideAppHubRepository takes that
 * HubDataFactory in turn. Its AppHubDataSource, together with the AppHubFactory from
 * provideAppHubAdapter, feeds provideAppHubController.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.app_hub.data.AppMapper;
import de.torvatec.connected.lib.app_hub.data.DefaultAppMapper;
import de.torvatec.connected.lib.app_hub.data.DefaultServiceEntryMapper;
import de.torvatec.connected.lib.app_hub.data.HubDataFactory;
import de.torvatec.connected.lib.app_hub.data.HubDataFactoryImpl;
import de.torvatec.connected.lib.app_hub.data.ServiceEntryMapper;
import de.torvatec.connected.lib.app_hub.repository.AppHubDataSource;
import de.torvatec.connected.lib.app_hub.repository.AppHubRepository;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubPresenter;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubView;
import de.torvatec.connected.lib.app_hub.viewmodel.PartnerAppCallback;
import de.torvatec.connected.lib.app_hub.viewmodel.PartnerAppTracker;
import de.torvatec.connected.lib.app_hub.factory.AppHubFactory;
import de.torvatec.connected.lib.app_hub.factory.DefaultAppHubFactory;
import de.torvatec.connected.lib.apis.gateway.IPublicGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import rx.subscriptions.CompositeSubscription;

public class AppHubModule {
    public AppHubFactory provideAppHubAdapter(AnalyticsTracker analyticsTracker) {
        return new DefaultAppHubFactory(analyticsTracker);
    }

    /**
     * This method and provideAppHubService both take a Context, and each call builds a fresh
     * mapper instead of sharing one.
     */
    public AppMapper provideAppHubStore(Context context) {
        return new DefaultAppMapper(context);
    }

    public ServiceEntryMapper provideAppHubService(Context context) {
        return new DefaultServiceEntryMapper(context);
    }

    public HubDataFactory provideAppHubManager(AppMapper appMapper, ServiceEntryMapper serviceEntryMapper) {
        return new HubDataFactoryImpl(appMapper, serviceEntryMapper);
    }

    public AppHubDataSource provideAppHubRepository(IPublicGatewayApi publicGatewayApi, LocaleSource localeSource, SchedulerProvider schedulerProvider,
                                             HubDataFactory hubDataFactory, Resources resources) {
        // The brand name is read from resources and lowered with the no-argument toLowerCase(),
        // which follows the JVM's default locale. For example, a resource value of ABC reaches the
        // repository as abc.
        return new AppHubRepository(publicGatewayApi, localeSource, schedulerProvider, hubDataFactory, resources.getString(AppResources.string.APPLICATION_BRAND).toLowerCase());
    }

    /**
     * isOfflineMode is passed straight through to the presenter and is not checked or transformed
     * here.
     */
    public AppHubView provideAppHubController(AppHubDataSource repository, PermissionsManager permissions, AppHubFactory appHubFactory, AnalyticsTracker analyticsTracker, CompositeSubscription compositeSubscription,
                                       boolean isOfflineMode) {
        return new AppHubPresenter(repository, permissions, appHubFactory, analyticsTracker, compositeSubscription, isOfflineMode);
    }

    /**
     * enabled is forwarded unchanged to PartnerAppTracker along with the tracker.
     */
    public PartnerAppCallback provideAppHubSettings(AnalyticsTracker analyticsTracker, boolean enabled) {
        return new PartnerAppTracker(analyticsTracker, enabled);
    }
}
