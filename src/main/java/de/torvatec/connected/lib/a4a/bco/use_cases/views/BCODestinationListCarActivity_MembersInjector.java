/*
 * Dagger members injector for the destination list activity: it keeps one provider per injected
 * field and, on injectMembers, takes an instance from each provider and assigns it to the matching
 * package-visible field. The static create method is a factory equal to the constructor. The
 * static per-field methods each set a single field from a given provider.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCODestinationsListViewModel;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.common.addresses.AddressFormatter;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCODestinationListCarActivity_MembersInjector
        implements MembersInjector<BCODestinationListCarActivity> {
    private final Provider<IA4AHelper> a4aHelperProvider;
    private final Provider<IBCODestinationsListViewModel> viewModelProvider;
    private final Provider<CompositeSubscription> subscriptionProvider;
    private final Provider<AddressFormatter> addressFormatterProvider;
    private final Provider<AnalyticsTracker> analyticsSenderProvider;

    /**
     * The null checks are Java asserts and only run when assertions are enabled. Otherwise a null
     * provider is stored and fails later on get().
     */
    public BCODestinationListCarActivity_MembersInjector(Provider<IA4AHelper> a4aHelperProvider, Provider<IBCODestinationsListViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<AddressFormatter> addressFormatterProvider, Provider<AnalyticsTracker> analyticsSenderProvider) {
        assert a4aHelperProvider != null;
        this.a4aHelperProvider = a4aHelperProvider;
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert addressFormatterProvider != null;
        this.addressFormatterProvider = addressFormatterProvider;
        assert analyticsSenderProvider != null;
        this.analyticsSenderProvider = analyticsSenderProvider;
    }

    @Override
    public void injectMembers(BCODestinationListCarActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.a4aHelper = a4aHelperProvider.get();
        instance.viewModel = viewModelProvider.get();
        instance.subscription = subscriptionProvider.get();
        instance.addressFormatter = addressFormatterProvider.get();
        instance.analyticsSender = analyticsSenderProvider.get();
    }

    public static MembersInjector<BCODestinationListCarActivity> create(Provider<IA4AHelper> a4aHelperProvider, Provider<IBCODestinationsListViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<AddressFormatter> addressFormatterProvider, Provider<AnalyticsTracker> analyticsSenderProvider) {
        return new BCODestinationListCarActivity_MembersInjector(a4aHelperProvider, viewModelProvider, subscriptionProvider, addressFormatterProvider, analyticsSenderProvider);
    }

    /**
     * Like injectMembers, each of these static helpers calls get() on its provider, but it sets
     * only one field and does not check the instance for null.
     */
    public static void injectA4aHelper(BCODestinationListCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
        instance.a4aHelper = a4aHelperProvider.get();
    }

    public static void injectViewModel(BCODestinationListCarActivity instance, Provider<IBCODestinationsListViewModel> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }

    public static void injectSubscription(BCODestinationListCarActivity instance, Provider<CompositeSubscription> subscriptionProvider) {
        instance.subscription = subscriptionProvider.get();
    }

    public static void injectAddressFormatter(BCODestinationListCarActivity instance, Provider<AddressFormatter> addressFormatterProvider) {
        instance.addressFormatter = addressFormatterProvider.get();
    }

    public static void injectAnalyticsSender(BCODestinationListCarActivity instance, Provider<AnalyticsTracker> analyticsSenderProvider) {
        instance.analyticsSender = analyticsSenderProvider.get();
    }
}
