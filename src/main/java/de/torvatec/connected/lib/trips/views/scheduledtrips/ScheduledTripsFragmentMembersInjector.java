/*
 * Fills the scheduled trips fragment's view model, time formatter and subscription container from
 * three providers. create builds the injector with the providers in that order, and injectMembers
 * sets all three fields on each call, throwing for a null fragment.
 */
package de.torvatec.connected.lib.trips.views.scheduledtrips;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.formatting.TimeFormatter;
import de.torvatec.connected.lib.trips.scheduled.ScheduledTripsViewModel;

import rx.subscriptions.CompositeSubscription;

public final class ScheduledTripsFragmentMembersInjector implements MembersInjector<ScheduledTripsFragment> {
  private final Provider<ScheduledTripsViewModel> viewModelProvider;
  private final Provider<TimeFormatter> formatterProvider;
  private final Provider<CompositeSubscription> subscriptionsProvider;

  public ScheduledTripsFragmentMembersInjector(Provider<ScheduledTripsViewModel> viewModelProvider, Provider<TimeFormatter> formatterProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
    // Each assert runs only when assertions are enabled; without them a null provider is stored
    // and fails at the first injectMembers call.
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  /**
   * The three providers are passed on in the same order as the constructor's parameters, view
   * model, formatter and then subscriptions, so swapping two of the same type would silently
   * misassign them.
   */
  public static MembersInjector<ScheduledTripsFragment> create(Provider<ScheduledTripsViewModel> viewModelProvider, Provider<TimeFormatter> formatterProvider, Provider<CompositeSubscription> subscriptionsProvider) {  
      return new ScheduledTripsFragmentMembersInjector(viewModelProvider, formatterProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(ScheduledTripsFragment instance) {  
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in order: view model, formatter, then subscriptions. Each comes from its
    // provider on every call, so injecting twice asks all three providers again.
    instance.viewModel = viewModelProvider.get();
    instance.formatter = formatterProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
