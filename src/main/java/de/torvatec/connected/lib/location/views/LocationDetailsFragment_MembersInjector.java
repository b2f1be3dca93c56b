/*
 * Supplies a LocationDetailsFragment with a subscription container, a LocationDetailsFactory and
 * an IntentFactory taken from three providers. Injection runs in two steps:
 * MapBottomSheetFragmentMembersInjector first sets the subscription field it handles, then the
 * fragment's own fields are assigned directly. create is only a static shortcut to the
 * constructor.
 */
package de.torvatec.connected.lib.location.views;

import de.torvatec.connected.lib.common.map.MapBottomSheetFragmentMembersInjector;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.location.details.LocationDetailsFactory;

public final class LocationDetailsFragment_MembersInjector implements dagger.MembersInjector<LocationDetailsFragment> {
  private final javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final javax.inject.Provider<LocationDetailsFactory> presenterFactoryProvider;
  private final javax.inject.Provider<IntentFactory> intentFactoryProvider;

  /**
   * The asserts only run when JVM assertions are enabled; otherwise a null provider is stored and
   * fails later on its first get().
   */
  public LocationDetailsFragment_MembersInjector(javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, javax.inject.Provider<LocationDetailsFactory> presenterFactoryProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider) {
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
    assert presenterFactoryProvider != null;
    this.presenterFactoryProvider = presenterFactoryProvider;
    assert intentFactoryProvider != null;
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public void injectMembers(LocationDetailsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // subscriptionsProvider feeds both this call and the subscriptions assignment below, and each
    // makes its own lookup, so whether they receive one shared container or two depends on the
    // provider.
    MapBottomSheetFragmentMembersInjector.injectSubscriptionField(instance, subscriptionsProvider);
    instance.presenterFactory = presenterFactoryProvider.get();
    instance.intentFactory = intentFactoryProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }

  public static dagger.MembersInjector<LocationDetailsFragment> create(javax.inject.Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider, javax.inject.Provider<LocationDetailsFactory> presenterFactoryProvider, javax.inject.Provider<IntentFactory> intentFactoryProvider) {
    return new LocationDetailsFragment_MembersInjector(subscriptionsProvider, presenterFactoryProvider, intentFactoryProvider);
  }
}
