package de.torvatec.connected.lib.vehicle_mapping.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingViewModelContract;
import rx.subscriptions.CompositeSubscription;

/**
 * Dagger member injector for ConfirmCodeFragment.
 */
public final class ConfirmCodeFragment_MembersInjector implements MembersInjector<ConfirmCodeFragment> {
  private final Provider<CompositeSubscription> eventBusProvider;
  private final Provider<VehicleMappingViewModelContract> presenterProvider;

  public ConfirmCodeFragment_MembersInjector(Provider<CompositeSubscription> eventBusProvider, Provider<VehicleMappingViewModelContract> presenterProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConfirmCodeFragment> create(Provider<CompositeSubscription> eventBusProvider, Provider<VehicleMappingViewModelContract> presenterProvider) {
      return new ConfirmCodeFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ConfirmCodeFragment instance) {  
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Both fields take a separate get() from the same provider. Whether they share an instance
    // depends on how that provider is scoped.
    instance.subscriptions = eventBusProvider.get();
    instance.resumeSubscriptions = eventBusProvider.get();
    instance.viewModel = presenterProvider.get();
  }

}
