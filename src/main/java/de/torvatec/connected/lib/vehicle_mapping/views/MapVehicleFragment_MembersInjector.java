/*
 * Fills a MapVehicleFragment's viewModel field, typed as VehicleMappingView, and its subscription
 * container from two Dagger providers. The constructor stores the providers, and injectMembers
 * takes one value from each and assigns it.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingView;
import rx.subscriptions.CompositeSubscription;

public final class MapVehicleFragment_MembersInjector implements MembersInjector<MapVehicleFragment> {
  private final Provider<VehicleMappingView> viewModelProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public MapVehicleFragment_MembersInjector(Provider<VehicleMappingView> viewModelProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
    // Checked only when assertions are enabled.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<MapVehicleFragment> create(Provider<VehicleMappingView> viewModelProvider, Provider<CompositeSubscription> subscriptionsProvider) {
      return new MapVehicleFragment_MembersInjector(viewModelProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(MapVehicleFragment instance) {  
    // Null targets are rejected before any provider runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Each injection calls get() again; whether it returns new objects depends on the provider's
    // scope.
    instance.viewModel = viewModelProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }

}
