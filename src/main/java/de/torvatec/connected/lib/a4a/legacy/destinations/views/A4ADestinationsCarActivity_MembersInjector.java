/*
 * Assigns an A4ADestinationsCarActivity's package-private viewModel, a4aHelper and
 * compositeSubscription from three javax.inject Providers, implementing Dagger's MembersInjector.
 * injectMembers sets all three in one call, and the static helpers each set one field for callers
 * that inject one field at a time.
 */
package de.torvatec.connected.lib.a4a.legacy.destinations.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.destinations.view_models.IA4ADestinationsCarActivityViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class A4ADestinationsCarActivity_MembersInjector implements MembersInjector<A4ADestinationsCarActivity> {
    private final Provider<IA4ADestinationsCarActivityViewModel> viewModelProvider;
    private final Provider<IA4AHelper> a4aHelperProvider;
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;

    /**
     * The asserts only run with assertions enabled; otherwise a null provider is stored and fails
     * later at get().
     */
    public A4ADestinationsCarActivity_MembersInjector(Provider<IA4ADestinationsCarActivityViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert a4aHelperProvider != null;
        this.a4aHelperProvider = a4aHelperProvider;
        assert compositeSubscriptionProvider != null;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    }

    @Override
    public void injectMembers(A4ADestinationsCarActivity instance) {
        // Rejects null explicitly so the failure names its cause instead of surfacing as a bare
        // field-access NullPointerException.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each injection calls get() once per provider, so whether activities share a view model
        // or composite depends on how the providers are scoped.
        instance.viewModel = viewModelProvider.get();
        instance.a4aHelper = a4aHelperProvider.get();
        instance.compositeSubscription = compositeSubscriptionProvider.get();
    }

    /**
     * Factory equivalent to the constructor, with the same null assertions.
     */
    public static MembersInjector<A4ADestinationsCarActivity> create(Provider<IA4ADestinationsCarActivityViewModel> viewModelProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<CompositeSubscription> compositeSubscriptionProvider) {
        return new A4ADestinationsCarActivity_MembersInjector(viewModelProvider, a4aHelperProvider, compositeSubscriptionProvider);
    }

    /**
     * Unlike injectMembers, these helpers do no null check on instance.
     */
    public static void injectViewModel(A4ADestinationsCarActivity instance, Provider<IA4ADestinationsCarActivityViewModel> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }

    public static void injectA4aHelper(A4ADestinationsCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
        instance.a4aHelper = a4aHelperProvider.get();
    }

    public static void injectCompositeSubscription(A4ADestinationsCarActivity instance, Provider<CompositeSubscription> compositeSubscriptionProvider) {
        instance.compositeSubscription = compositeSubscriptionProvider.get();
    }
}
