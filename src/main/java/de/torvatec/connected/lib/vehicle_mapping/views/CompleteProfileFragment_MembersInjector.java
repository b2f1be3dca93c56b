/*
 * Fills a CompleteProfileFragment's subscription container and view model from two Dagger
 * providers. The constructor or create stores the providers, and injectMembers later takes one
 * value from each and writes it into the fragment's package-visible fields. The fragment must
 * already exist, because this class only assigns fields.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import dagger.MembersInjector;
import javax.inject.Provider;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingStateContract;
import rx.subscriptions.CompositeSubscription;

public final class CompleteProfileFragment_MembersInjector implements MembersInjector<CompleteProfileFragment> {
  private final Provider<CompositeSubscription> subscriptionsProvider;
  private final Provider<VehicleMappingStateContract> viewModelProvider;

  public CompleteProfileFragment_MembersInjector(Provider<CompositeSubscription> subscriptionsProvider, Provider<VehicleMappingStateContract> viewModelProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider
    // fails later, with a NullPointerException inside injectMembers.
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CompleteProfileFragment> create(Provider<CompositeSubscription> subscriptionsProvider, Provider<VehicleMappingStateContract> viewModelProvider) {
      return new CompleteProfileFragment_MembersInjector(subscriptionsProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(CompleteProfileFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    instance.subscriptions = subscriptionsProvider.get();  
    instance.viewModel = viewModelProvider.get();
  }

}
