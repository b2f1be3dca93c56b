package de.torvatec.connected.lib.vehicle_mapping.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingStateContract;
import rx.subscriptions.CompositeSubscription;

/**
 * Dagger member injector for CompleteProfileFragment. Each field gets a fresh get() from its
 * provider.
 */
public final class CompleteProfileFragment_MembersInjector implements MembersInjector<CompleteProfileFragment> {
  private final Provider<CompositeSubscription> eventBusProvider;
  private final Provider<VehicleMappingStateContract> presenterProvider;

  public CompleteProfileFragment_MembersInjector(Provider<CompositeSubscription> eventBusProvider, Provider<VehicleMappingStateContract> presenterProvider) {  
    // These asserts only run with assertions enabled; otherwise null providers pass through until
    // injectMembers.
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CompleteProfileFragment> create(Provider<CompositeSubscription> eventBusProvider, Provider<VehicleMappingStateContract> presenterProvider) {
      return new CompleteProfileFragment_MembersInjector(eventBusProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CompleteProfileFragment instance) {  
    // Injecting into null fails immediately instead of at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.subscriptions = eventBusProvider.get();  
    instance.viewModel = presenterProvider.get();
  }

}
