package de.torvatec.connected.lib.vehicle_mapping.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingView;
import rx.subscriptions.CompositeSubscription;

/**
 * Dagger member injector for MapVehicleFragment.
 */
public final class MapVehicleFragment_MembersInjector implements MembersInjector<MapVehicleFragment> {
  private final Provider<VehicleMappingView> presenterProvider;
  private final Provider<CompositeSubscription> eventBusProvider;

  /**
   * The asserts check the providers only when assertions are enabled.
   */
  public MapVehicleFragment_MembersInjector(Provider<VehicleMappingView> presenterProvider, Provider<CompositeSubscription> eventBusProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<MapVehicleFragment> create(Provider<VehicleMappingView> presenterProvider, Provider<CompositeSubscription> eventBusProvider) {
      return new MapVehicleFragment_MembersInjector(presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(MapVehicleFragment instance) {  
    // A null instance is rejected with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The field named viewModel receives a VehicleMappingView from the provider.
    instance.viewModel = presenterProvider.get();
    instance.subscriptions = eventBusProvider.get();
  }

}
