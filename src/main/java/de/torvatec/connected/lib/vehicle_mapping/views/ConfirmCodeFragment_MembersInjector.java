/*
 * Supplies a ConfirmCodeFragment with two subscription containers and a view model from Dagger
 * providers. The constructor keeps the providers, and injectMembers writes one fetched value into
 * each field.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingViewModelContract;
import rx.subscriptions.CompositeSubscription;

public final class ConfirmCodeFragment_MembersInjector implements MembersInjector<ConfirmCodeFragment> {
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<VehicleMappingViewModelContract> viewModelProvider;

  public ConfirmCodeFragment_MembersInjector(Provider<CompositeSubscription> subscriptionsProvider, Provider<VehicleMappingViewModelContract> viewModelProvider) {  
    // Checked only when assertions are enabled.
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<ConfirmCodeFragment> create(Provider<CompositeSubscription> subscriptionsProvider, Provider<VehicleMappingViewModelContract> viewModelProvider) {
      return new ConfirmCodeFragment_MembersInjector(subscriptionsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(ConfirmCodeFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.subscriptions = subscriptionsProvider.get();
    // Both subscription fields come from separate get() calls on the same provider. Whether they
    // hold one shared object or two depends on how that provider is bound.
    instance.resumeSubscriptions = subscriptionsProvider.get();
    instance.viewModel = viewModelProvider.get();
  }

}
