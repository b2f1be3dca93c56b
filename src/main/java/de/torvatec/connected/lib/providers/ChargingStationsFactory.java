/*
 * Dagger factory for the charging filter view. get() fetches FilterSettings, an AnalyticsTracker
 * and a CompositeSubscription from its providers and passes them to the static
 * ChargingStationsModule.provideChargingStations, which builds a new ChargingFiltersPresenter.
 * Because that module method is static, the factory holds only the three providers and no module
 * instance.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.charging_stations.presentation.ChargingFiltersView;
import de.torvatec.connected.lib.charging_stations.settings.FilterSettings;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class ChargingStationsFactory implements Factory {
    private final Provider<FilterSettings> filterSettingsProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

    @Override
    public Object get() {
        return provideChargingStations();
    }

    /**
     * Unlike the other factories here, there is no module parameter, since the provide method is
     * static. The asserts only check for null when assertions are enabled.
     */
    public ChargingStationsFactory(
            Provider<FilterSettings> filterSettingsProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
        assert filterSettingsProvider != null;
        this.filterSettingsProvider = filterSettingsProvider;
        assert analyticsProvider != null;
        this.analyticsProvider = analyticsProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    /**
     * Argument order follows provideChargingStations' parameters: settings, analytics, then
     * subscription. A null result throws NullPointerException with the message below.
     */
    public ChargingFiltersView provideChargingStations() {
        return Preconditions.checkNotNull(
                ChargingStationsModule.provideChargingStations(
                        filterSettingsProvider.get(),
                        analyticsProvider.get(),
                        compositeSubscriptionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Typed entry point returning Factory<ChargingFiltersView>, with the same three providers in
     * constructor order.
     */
    public static Factory<ChargingFiltersView> create(
            Provider<FilterSettings> filterSettingsProvider,
            Provider<AnalyticsTracker> analyticsProvider,
            Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider) {
        return new ChargingStationsFactory(filterSettingsProvider, analyticsProvider, compositeSubscriptionProvider);
    }
}
