/*
 * Fills the four dependency fields of the active trip car activity from providers: a view model, a
 * subscription container, a helper and an address formatter. injectMembers sets all four in one
 * call, while each static inject method sets a single field. Every field is assigned straight from
 * Provider.get(), so which instance arrives depends on how each provider is bound.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.bco.use_cases.view_models.IBCOSingleTripSharedViewModel;
import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.common.addresses.AddressFormatter;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class BCOActiveTripCarActivity_MembersInjector implements MembersInjector<BCOActiveTripCarActivity> {
  private final Provider<IBCOSingleTripSharedViewModel> viewModelProvider;
  private final Provider<CompositeSubscription> subscriptionProvider;
  private final Provider<IA4AHelper> a4aHelperProvider;
  private final Provider<AddressFormatter> addressFormatterProvider;

  /**
   * The asserts only run when Java assertions are enabled. Otherwise a null provider is stored
   * here and fails with a NullPointerException only at the first injection.
   */
  public BCOActiveTripCarActivity_MembersInjector(Provider<IBCOSingleTripSharedViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<AddressFormatter> addressFormatterProvider) {  
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
    assert addressFormatterProvider != null;
    this.addressFormatterProvider = addressFormatterProvider;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BCOActiveTripCarActivity> create(Provider<IBCOSingleTripSharedViewModel> viewModelProvider, Provider<CompositeSubscription> subscriptionProvider, Provider<IA4AHelper> a4aHelperProvider, Provider<AddressFormatter> addressFormatterProvider) {  
      return new BCOActiveTripCarActivity_MembersInjector(viewModelProvider, subscriptionProvider, a4aHelperProvider, addressFormatterProvider);
  }

  @Override
  public void injectMembers(BCOActiveTripCarActivity instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written directly, so they must stay non-private in the activity, which shares
    // this package.
    instance.viewModel = viewModelProvider.get();
    instance.subscription = subscriptionProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
    instance.addressFormatter = addressFormatterProvider.get();
  }
  
  /**
   * Sets only this one field. The instance is not null-checked here, so a null instance throws
   * when the field is assigned.
   */
  public static void injectViewModel(BCOActiveTripCarActivity instance, Provider<IBCOSingleTripSharedViewModel> viewModelProvider) {
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectSubscription(BCOActiveTripCarActivity instance, Provider<CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }

  public static void injectA4aHelper(BCOActiveTripCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {
    instance.a4aHelper = a4aHelperProvider.get();
  }

  public static void injectAddressFormatter(BCOActiveTripCarActivity instance, Provider<AddressFormatter> addressFormatterProvider) {
    instance.addressFormatter = addressFormatterProvider.get();
  }
}
