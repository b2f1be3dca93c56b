/*
 * Assigns the four injected dependencies of A4ANextTripCarActivity from Dagger providers. The
 * constructor stores one Provider per field, injectMembers pulls a value from each and writes the
 * activity's package-visible fields, and the static inject methods set one field at a time.
 * Whether each get() returns a new or shared object depends on how that provider is bound.
 */
package de.torvatec.connected.lib.a4a.legacy.next_trip.views;

import dagger.MembersInjector;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a.legacy.next_trip.view_models.IA4ANextTripViewModel;

import javax.inject.Provider;

import rx.subscriptions.CompositeSubscription;

public final class A4ANextTripCarActivity_MembersInjector implements MembersInjector<de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity> {
  private final Provider<de.torvatec.connected.lib.a4a.cds.ICdsMetaService> cdsMetaServiceProvider;
  private final Provider<IA4ANextTripViewModel> viewModelProvider;
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;
  private final Provider<IA4AHelper> a4aHelperProvider;

  public A4ANextTripCarActivity_MembersInjector(Provider<de.torvatec.connected.lib.a4a.cds.ICdsMetaService> cdsMetaServiceProvider, Provider<IA4ANextTripViewModel> viewModelProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<IA4AHelper> a4aHelperProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails when get() is called.
    assert cdsMetaServiceProvider != null;
    this.cdsMetaServiceProvider = cdsMetaServiceProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert a4aHelperProvider != null;
    this.a4aHelperProvider = a4aHelperProvider;
  }

  /**
   * Static factory that builds the same injector as the constructor.
   */
  public static MembersInjector<de.torvatec.connected.lib.a4a.legacy.next_trip.views.A4ANextTripCarActivity> create(Provider<de.torvatec.connected.lib.a4a.cds.ICdsMetaService> cdsMetaServiceProvider, Provider<IA4ANextTripViewModel> viewModelProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<IA4AHelper> a4aHelperProvider) {  
      return new A4ANextTripCarActivity_MembersInjector(cdsMetaServiceProvider, viewModelProvider, compositeSubscriptionProvider, a4aHelperProvider);
  }

  @Override
  public void injectMembers(A4ANextTripCarActivity instance) {  
    // A null activity is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get() is called once per field on every injection, so injecting the same activity
    // twice can replace its view model and subscription container.
    instance.cdsMetaService = cdsMetaServiceProvider.get();
    instance.viewModel = viewModelProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.a4aHelper = a4aHelperProvider.get();
  }

  /**
   * Single-field variants that skip the null check on the instance.
   */
  public static void injectCdsMetaService(A4ANextTripCarActivity instance, Provider<de.torvatec.connected.lib.a4a.cds.ICdsMetaService> cdsMetaServiceProvider) {  
    instance.cdsMetaService = cdsMetaServiceProvider.get();
  }

  public static void injectViewModel(A4ANextTripCarActivity instance, Provider<IA4ANextTripViewModel> viewModelProvider) {  
    instance.viewModel = viewModelProvider.get();
  }

  public static void injectCompositeSubscription(A4ANextTripCarActivity instance, Provider<CompositeSubscription> compositeSubscriptionProvider) {  
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }

  public static void injectA4aHelper(A4ANextTripCarActivity instance, Provider<IA4AHelper> a4aHelperProvider) {  
    instance.a4aHelper = a4aHelperProvider.get();
  }
}
