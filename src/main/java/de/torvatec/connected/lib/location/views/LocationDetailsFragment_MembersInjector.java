package de.torvatec.connected.lib.location.views;

import de.torvatec.connected.lib.common.map.MapBottomSheetFragmentMembersInjector;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.location.details.LocationDetailsFactory;

/**
 * Injects LocationDetailsFragment. This includes the subscription field handled by
 * MapBottomSheetFragmentMembersInjector as well as the fragment's own fields.
 */
public final class LocationDetailsFragment_MembersInjector implements dagger.MembersInjector<LocationDetailsFragment> {
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final javax.inject.Provider<LocationDetailsFactory> presenterProvider;
  /**
   * The name does not match the type: trackerProvider yields the IntentFactory that is assigned to
   * intentFactory.
   */
  private final javax.inject.Provider<IntentFactory> trackerProvider;

  public LocationDetailsFragment_MembersInjector(javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, javax.inject.Provider<LocationDetailsFactory> presenterProvider, javax.inject.Provider<IntentFactory> trackerProvider) {
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public void injectMembers(LocationDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The map bottom-sheet injector receives the provider itself, not a value, and runs before the
    // fragment's own fields are set.
    MapBottomSheetFragmentMembersInjector.injectSubscriptionField(instance, subscriptionsProvider);
    instance.presenterFactory = presenterProvider.get();
    instance.intentFactory = trackerProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }

  public static dagger.MembersInjector<LocationDetailsFragment> create(javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, javax.inject.Provider<LocationDetailsFactory> presenterProvider, javax.inject.Provider<IntentFactory> trackerProvider) {
    return new LocationDetailsFragment_MembersInjector(subscriptionsProvider, presenterProvider, trackerProvider);
  }
}
