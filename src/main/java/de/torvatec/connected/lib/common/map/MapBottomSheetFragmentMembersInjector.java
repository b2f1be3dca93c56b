/*
 * Sets the fragment's subscription field from a provider, so the fragment gets its holder from the
 * dependency graph rather than building one.
 */
package de.torvatec.connected.lib.common.map;

public final class MapBottomSheetFragmentMembersInjector implements dagger.MembersInjector<MapBottomSheetFragment> {
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider;

  public MapBottomSheetFragmentMembersInjector(javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
    // Only checked when Java assertions are enabled; otherwise a null provider passes and fails
    // later in injectMembers.
    assert subscriptionProvider != null;
    this.subscriptionProvider = subscriptionProvider;
  }

  public static dagger.MembersInjector<MapBottomSheetFragment> create(javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
      return new MapBottomSheetFragmentMembersInjector(subscriptionProvider);
  }

  @Override
  public void injectMembers(MapBottomSheetFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes whatever the provider returns at this call, so whether fragments share one holder
    // depends on the provider.
    instance.subscription = subscriptionProvider.get();
  }

  /**
   * Static form of the same assignment, with no null check on the instance.
   */
  public static void injectSubscriptionField(MapBottomSheetFragment instance, javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionProvider) {
    instance.subscription = subscriptionProvider.get();
  }
}
