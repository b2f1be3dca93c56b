/*
 * Fills the three injected fields of a VehicleFinderMapFragment from the providers given at
 * construction. Each injectMembers call asks every provider for a value again, so whether the
 * fragment gets a shared or a fresh object is decided by the provider.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import dagger.MembersInjector;
import de.torvatec.connected.lib.intent.IntentFactory;
import de.torvatec.connected.lib.vehicle_finder.presenter.VehicleFinderControls;
import javax.inject.Provider;

public final class VehicleFinderMapFragmentMembersInjector
    implements MembersInjector<VehicleFinderMapFragment> {
  private final Provider<VehicleFinderControls> presenterProvider;

  private final Provider<IntentFactory> navigationLauncherProvider;

  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;

  public VehicleFinderMapFragmentMembersInjector(
      Provider<VehicleFinderControls> presenterProvider,
      Provider<IntentFactory> navigationLauncherProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // stored and surfaces as a NullPointerException at the first injectMembers call.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert navigationLauncherProvider != null;
    this.navigationLauncherProvider = navigationLauncherProvider;
    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;
  }

  public static MembersInjector<VehicleFinderMapFragment> create(
      Provider<VehicleFinderControls> presenterProvider,
      Provider<IntentFactory> navigationLauncherProvider,
      Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider) {
    return new VehicleFinderMapFragmentMembersInjector(
        presenterProvider, navigationLauncherProvider, subscriptionsProvider);
  }

  @Override
  public void injectMembers(VehicleFinderMapFragment instance) {
    // The null instance is rejected before any provider is asked for a value, so a failed
    // injection invokes no provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.navigationLauncher = navigationLauncherProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
  }
}
