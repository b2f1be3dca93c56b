/*
 * Assembles an AnalyticsTracker from six dependencies by handing them to
 * CarModule.provideCarRepository, which constructs a new NpsAnalyticsTracker. The request factory,
 * telemetry sink, action params factory and telemetry client are the same types that
 * CarBrandConfigFactory, CarSourceFactory, CarPreferencesFactory and ImageLoaderFactory produce
 * from CarModule. The analytics toggle and user session come from providers outside this group.
 * get() delegates to provideCarDataStore with no caching here.
 */
package de.torvatec.connected.lib.providers;

import com.microsoft.applicationinsights.library.TelemetryClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.ActionParamsFactory2;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.analytics.RequestFactory;
import de.torvatec.connected.lib.analytics.TelemetryIdSink;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class CarDataStoreFactory implements Factory {
    private final CarModule carModule;

    /**
     * Has the type CarBrandConfigFactory produces. Resolving it can throw IllegalArgumentException
     * for an unsupported brand, which would abort the tracker build.
     */
    private final Provider<RequestFactory> requestFactoryProvider;

    /**
     * Has the type CarSourceFactory produces, where CarModule constructs a new TelemetryIdSinkImpl
     * on each call.
     */
    private final Provider<TelemetryIdSink> telemetryIdSinkProvider;

    /**
     * Has the type CarPreferencesFactory produces, which is backed by a new ActionParamsFactory
     * per call.
     */
    private final Provider<ActionParamsFactory2> actionParamsFactory2Provider;

    private final Provider<AnalyticsToggle> analyticsToggleProvider;

    /**
     * Has the type ImageLoaderFactory produces, which comes from TelemetryClient.getInstance().
     */
    private final Provider<TelemetryClient> telemetryClientProvider;

    private final Provider<UserSession> userSessionProvider;

    @Override
    public Object get() {
        return provideCarDataStore();
    }

    public CarDataStoreFactory(CarModule carModule, Provider<RequestFactory> requestFactoryProvider,
                               Provider<TelemetryIdSink> telemetryIdSinkProvider, Provider<ActionParamsFactory2> actionParamsFactory2Provider,
                               Provider<AnalyticsToggle> analyticsToggleProvider, Provider<TelemetryClient> telemetryClientProvider,
                               Provider<UserSession> userSessionProvider) {
        // The six null checks below run only with assertions enabled; without them a null provider
        // is stored and fails at the first get().
        assert carModule != null;
        this.carModule = carModule;
        assert requestFactoryProvider != null;
        this.requestFactoryProvider = requestFactoryProvider;
        assert telemetryIdSinkProvider != null;
        this.telemetryIdSinkProvider = telemetryIdSinkProvider;
        assert actionParamsFactory2Provider != null;
        this.actionParamsFactory2Provider = actionParamsFactory2Provider;
        assert analyticsToggleProvider != null;
        this.analyticsToggleProvider = analyticsToggleProvider;
        assert telemetryClientProvider != null;
        this.telemetryClientProvider = telemetryClientProvider;
        assert userSessionProvider != null;
        this.userSessionProvider = userSessionProvider;
    }

    public AnalyticsTracker provideCarDataStore() {
        // Order matches provideCarRepository: RequestFactory, TelemetryIdSink,
        // ActionParamsFactory2, AnalyticsToggle, TelemetryClient, UserSession. All six types differ, so a swap
        // fails to compile. Every provider is resolved on each call.
        return Preconditions.checkNotNull(carModule.provideCarRepository(requestFactoryProvider.get(),
                telemetryIdSinkProvider.get(), actionParamsFactory2Provider.get(), analyticsToggleProvider.get(), telemetryClientProvider.get(), userSessionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The parameter order mirrors the constructor exactly; because every provider type differs, a
     * reordering mistake between the two fails to compile.
     */
    public static Factory<AnalyticsTracker> create(CarModule carModule,
                                                   Provider<RequestFactory> requestFactoryProvider, Provider<TelemetryIdSink> telemetryIdSinkProvider,
                                                   Provider<ActionParamsFactory2> actionParamsFactory2Provider,
                                                   Provider<AnalyticsToggle> analyticsToggleProvider, Provider<TelemetryClient> telemetryClientProvider,
                                                   Provider<UserSession> userSessionProvider) {
        return new CarDataStoreFactory(carModule, requestFactoryProvider, telemetryIdSinkProvider, actionParamsFactory2Provider, analyticsToggleProvider,
                telemetryClientProvider, userSessionProvider);
    }
}
