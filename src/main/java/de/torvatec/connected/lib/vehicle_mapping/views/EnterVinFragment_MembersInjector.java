/*
 * Writes the presenter and the subscription container into an EnterVinFragment from two Dagger
 * providers. injectMembers takes one value from each provider and assigns it to the matching
 * field.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VinEntryViewModelContract;
import rx.subscriptions.CompositeSubscription;

public final class EnterVinFragment_MembersInjector implements MembersInjector<EnterVinFragment> {
  private final Provider<VinEntryViewModelContract> presenterProvider;
  private final Provider<CompositeSubscription> eventBusProvider;

  public EnterVinFragment_MembersInjector(Provider<VinEntryViewModelContract> presenterProvider, Provider<CompositeSubscription> eventBusProvider) {  
    // Null providers are caught only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<EnterVinFragment> create(Provider<VinEntryViewModelContract> presenterProvider, Provider<CompositeSubscription> eventBusProvider) {
      return new EnterVinFragment_MembersInjector(presenterProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(EnterVinFragment instance) {  
    // A null fragment is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.presenter = presenterProvider.get();
    instance.eventBus = eventBusProvider.get();
  }

}
