/*
 * Supplies a ConnectedDriveTermsContract by resolving a ConfigurationManager, an AnalyticsTracker
 * and a CompositeSubscription and passing them to EulaModule.createPresenter. Unlike the
 * module-backed factories in this package, it holds only Providers and no module reference. get()
 * and providePresenter return the same result, and create wraps the constructor.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.eula.viewmodel.steps.ConnectedDriveTermsContract;
import javax.inject.Provider;

import static dagger.internal.Preconditions.checkNotNull;

public final class EulaPresenterFactory implements Factory<ConnectedDriveTermsContract> {

    private final Provider<ConfigurationManager> configurationManagerProvider;

    private final Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * The view model receives whatever CompositeSubscription this Provider returns on each call.
     */
    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    public EulaPresenterFactory(Provider<ConfigurationManager> configurationManagerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider, Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        // These checks run only with assertions enabled. Otherwise null Providers fail on the
        // first get().
        assert configurationManagerProvider != null;
        this.configurationManagerProvider = configurationManagerProvider;
        assert analyticsTrackerProvider != null;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
    }

    /**
     * Calls providePresenter each time without caching, so each request builds a new
     * ConnectedDriveTermsViewModel.
     */
    @Override public ConnectedDriveTermsContract get() {
        return providePresenter();
    }

    public ConnectedDriveTermsContract providePresenter() {
        // Providers are read left to right: configuration, tracker, then CompositeSubscription. This
        // matches the parameter order of createPresenter. A null result throws NullPointerException.
        return checkNotNull(EulaModule.createPresenter(configurationManagerProvider.get(),
                analyticsTrackerProvider.get(), subscriptionProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ConnectedDriveTermsContract> create(
            Provider<ConfigurationManager> configurationManagerProvider,
            Provider<AnalyticsTracker> analyticsTrackerProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        return new EulaPresenterFactory(configurationManagerProvider, analyticsTrackerProvider,
                subscriptionProvider);
    }
}
