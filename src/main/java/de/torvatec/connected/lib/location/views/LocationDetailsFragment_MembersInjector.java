package de.torvatec.connected.lib.location.views;

import de.torvatec.connected.lib.common.map.MapBottomSheetFragmentMembersInjector;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.location.details.LocationDetailsFactory;

/**
 * Injects LocationDetailsFragment. This includes the subscription field handled by
 * MapBottomSheetFragmentMembersInjector as well as the fragment's own fields.
 */
public final class LocationDetailsFragment_MembersInjector implements d.b_2<LocationDetailsFragment> {
  private final e.a.a_2<rx.i.b_2> subscriptionsProvider;
  private final e.a.a_2<LocationDetailsFactory> presenterProvider;
  /**
   * The name does not match the type: trackerProvider yields the IntentFactory that is assigned to
   * intentFactory.
   */
  private final e.a.a_2<IntentFactory> trackerProvider;

  public LocationDetailsFragment_MembersInjector(e.a.a_2<rx.i.b_2> subscriptionsProvider, e.a.a_2<LocationDetailsFactory> presenterProvider, e.a.a_2<IntentFactory> trackerProvider) {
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

  public static d.b_2<LocationDetailsFragment> create(e.a.a_2<rx.i.b_2> subscriptionsProvider, e.a.a_2<LocationDetailsFactory> presenterProvider, e.a.a_2<IntentFactory> trackerProvider) {
    return new LocationDetailsFragment_MembersInjector(subscriptionsProvider, presenterProvider, trackerProvider);
  }
}
