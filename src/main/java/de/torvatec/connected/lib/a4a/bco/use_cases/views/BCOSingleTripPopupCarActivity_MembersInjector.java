/*
 * Fills the dependency fields of a BCOSingleTripPopupCarActivity from five javax.inject Providers,
 * as a Dagger MembersInjector. The providers are captured once, through the constructor or the
 * static create factory. Each injectMembers call then asks every provider for a value and writes
 * it straight into the matching activity field. Whether the activity gets a fresh object or a
 * shared one is up to each provider. The static inject helpers set one field from a
 * caller-supplied provider and need no injector instance.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.common.addresses.AddressFormatter;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCOSingleTripPopupCarActivity_MembersInjector
        implements MembersInjector<BCOSingleTripPopupCarActivity> {
  /**
   * The providers are kept rather than their values, so each injectMembers call asks them again
   * instead of reusing earlier results.
   */
  private final Provider<IBCOSingleTripSharedViewModel> viewModelProvider;
  private final Provider<CompositeSubscription> subscriptionProvider;
  private final Provider<IA4AHelper> a4aHelperProvider;
  private final Provider<AddressFormatter> addressFormatterProvider;
  private final Provider<ICdsNavigationService> cdsNavigationServiceProvider;

  public BCOSingleTripPopupCarActivity_MembersInjector(
      Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider is stored
    // and fails later with a NullPointerException at get() inside injectMembers.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
    assert addressFormatterProvider != null;
    this.addressFormatterProvider = addressFormatterProvider;
    assert cdsNavigationServiceProvider != null;
    this.cdsNavigationServiceProvider = cdsNavigationServiceProvider;
  }

  /**
   * Same as calling the constructor, but typed as the MembersInjector interface.
   */
  public static MembersInjector<BCOSingleTripPopupCarActivity> create(
      Provider<IBCOSingleTripSharedViewModel> viewModelProvider,
      Provider<CompositeSubscription> subscriptionProvider,
      Provider<IA4AHelper> a4aHelperProvider,
      Provider<AddressFormatter> addressFormatterProvider,
      Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
    return new BCOSingleTripPopupCarActivity_MembersInjector(
        viewModelProvider,
        subscriptionProvider,
        a4aHelperProvider,
        addressFormatterProvider,
        cdsNavigationServiceProvider);
  }

  @Override
  public void injectMembers(BCOSingleTripPopupCarActivity instance) {
    // Rejecting null here means no provider is queried for an activity that cannot receive the
    // values.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fields are filled one provider call at a time in this order. If a provider throws, the
    // fields already assigned stay set and the later ones stay untouched.
    instance.viewModel = viewModelProvider.get();
    instance.subscription = subscriptionProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
    instance.addressFormatter = addressFormatterProvider.get();
    instance.cdsNavigationService = cdsNavigationServiceProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check for null, so a null instance surfaces only as
   * a plain NullPointerException on assignment.
   */
  public static void injectViewModel(
      BCOSingleTripPopupCarActivity instance,
      Provider<IBCOSingleTripSharedViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectSubscription(
      BCOSingleTripPopupCarActivity instance, Provider<CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }

  public static void injectA4aHelper(
      BCOSingleTripPopupCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectAddressFormatter(
      BCOSingleTripPopupCarActivity instance,
      Provider<AddressFormatter> addressFormatterProvider) {
    instance.addressFormatter = addressFormatterProvider.get();
  }

  public static void injectCdsNavigationService(
      BCOSingleTripPopupCarActivity instance,
      Provider<ICdsNavigationService> cdsNavigationServiceProvider) {
    instance.cdsNavigationService = cdsNavigationServiceProvider.get();
  }
}
