/*
 * Fills the dependency fields of a BCODetailTripCarActivity from eight javax.inject providers,
 * following Dagger's MembersInjector contract. The create factory or the constructor stores one
 * provider per field. Later, injectMembers pulls a value from every provider and writes it
 * straight into the activity's fields. The static per-field methods do the same for a single
 * field, taking the provider as an argument instead of using the stored ones. Because the
 * assignments are direct field writes, the activity's targeted fields cannot be private.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.models.ITripLocationContainerFactory;
import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.common.addresses.AddressFormatter;
import de.torvatec.connected.lib.location.geocode.LocationFactory;
import de.torvatec.connected.lib.trips.model.TripFactory;

import javax.inject.Provider;

public final class BCODetailTripCarActivity_MembersInjector implements MembersInjector<BCODetailTripCarActivity> {
    /**
     * Each provider field is final and set once in the constructor, and the same provider objects
     * serve every later injectMembers call.
     */
    private final Provider<IBCOSingleTripSharedViewModel> viewModelProvider;

    private final Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

    private final Provider<IA4AHelper> a4aHelperProvider;

    private final Provider<LocationFactory> locationFactoryProvider;

    private final Provider<TripFactory> tripFactoryProvider;

    private final Provider<ITripLocationContainerFactory> tripLocationContainerFactoryProvider;

    private final Provider<AddressFormatter> addressFormatterProvider;

    private final Provider<ICdsNavigationService> cdsNavigationServiceProvider;

    public BCODetailTripCarActivity_MembersInjector(Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<IA4AHelper> a4aHelperProvider,
            Provider<LocationFactory> locationFactoryProvider, Provider<TripFactory> tripFactoryProvider,
            Provider<ITripLocationContainerFactory> tripLocationContainerFactoryProvider,
            Provider<AddressFormatter> addressFormatterProvider,
            Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
        // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
        // stored silently and fails later, with a NullPointerException, when injectMembers calls
        // get on it.
        assert viewModelProvider != null;
        this.viewModelProvider = viewModelProvider;
        assert subscriptionProvider != null;
        this.subscriptionProvider = subscriptionProvider;
        assert a4aHelperProvider != null;
        this.a4aHelperProvider = a4aHelperProvider;
        assert locationFactoryProvider != null;
        this.locationFactoryProvider = locationFactoryProvider;
        assert tripFactoryProvider != null;
        this.tripFactoryProvider = tripFactoryProvider;
        assert tripLocationContainerFactoryProvider != null;
        this.tripLocationContainerFactoryProvider = tripLocationContainerFactoryProvider;
        assert addressFormatterProvider != null;
        this.addressFormatterProvider = addressFormatterProvider;
        assert cdsNavigationServiceProvider != null;
        this.cdsNavigationServiceProvider = cdsNavigationServiceProvider;
    }

    /**
     * Static factory that only delegates to the constructor, so it has the same non-null
     * expectations on its arguments.
     */
    public static MembersInjector<BCODetailTripCarActivity> create(
            Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider, Provider<IA4AHelper> a4aHelperProvider,
            Provider<LocationFactory> locationFactoryProvider, Provider<TripFactory> tripFactoryProvider,
            Provider<ITripLocationContainerFactory> tripLocationContainerFactoryProvider,
            Provider<AddressFormatter> addressFormatterProvider,
            Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
        return new BCODetailTripCarActivity_MembersInjector(viewModelProvider, subscriptionProvider,
                a4aHelperProvider, locationFactoryProvider, tripFactoryProvider,
                tripLocationContainerFactoryProvider, addressFormatterProvider,
                cdsNavigationServiceProvider);
    }

    @Override
    public void injectMembers(BCODetailTripCarActivity instance) {
        // Checked explicitly so that a null activity fails at once with a clear message, instead
        // of at the first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every provider at each injection, in field order. Whether two
        // activities receive the same object depends on how each provider is bound, not on this
        // class. If one get throws, the fields before it stay assigned and the fields after it
        // stay unset.
        instance.viewModel = viewModelProvider.get();
        instance.subscription = subscriptionProvider.get();
        instance.a4aHelper = a4aHelperProvider.get();
        instance.locationFactory = locationFactoryProvider.get();
        instance.tripFactory = tripFactoryProvider.get();
        instance.tripLocationContainerFactory = tripLocationContainerFactoryProvider.get();
        instance.addressFormatter = addressFormatterProvider.get();
        instance.cdsNavigationService = cdsNavigationServiceProvider.get();
    }

    /**
     * Unlike injectMembers, these static helpers do no null check on the instance, so a null
     * activity raises a NullPointerException at the field write. Each helper sets exactly one
     * field and leaves the others untouched.
     */
    public static void injectViewModel(BCODetailTripCarActivity instance,
            Provider<IBCOSingleTripSharedViewModel> viewModelProvider) {
        instance.viewModel = viewModelProvider.get();
    }

    public static void injectSubscription(BCODetailTripCarActivity instance,
            Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
        instance.subscription = subscriptionProvider.get();
    }

    public static void injectA4aHelper(BCODetailTripCarActivity instance,
            Provider<IA4AHelper> a4aHelperProvider) {
        instance.a4aHelper = a4aHelperProvider.get();
    }

    public static void injectLocationFactory(BCODetailTripCarActivity instance,
            Provider<LocationFactory> locationFactoryProvider) {
        instance.locationFactory = locationFactoryProvider.get();
    }

    public static void injectTripFactory(BCODetailTripCarActivity instance,
            Provider<TripFactory> tripFactoryProvider) {
        instance.tripFactory = tripFactoryProvider.get();
    }

    public static void injectTripLocationContainerFactory(BCODetailTripCarActivity instance,
            Provider<ITripLocationContainerFactory> tripLocationContainerFactoryProvider) {
        instance.tripLocationContainerFactory = tripLocationContainerFactoryProvider.get();
    }

    public static void injectAddressFormatter(BCODetailTripCarActivity instance,
            Provider<AddressFormatter> addressFormatterProvider) {
        instance.addressFormatter = addressFormatterProvider.get();
    }

    public static void injectCdsNavigationService(BCODetailTripCarActivity instance,
            Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
        // This helper writes the same field that injectMembers writes last, so the static helpers
        // and injectMembers cover the same eight fields.
        instance.cdsNavigationService = cdsNavigationServiceProvider.get();
    }
}
