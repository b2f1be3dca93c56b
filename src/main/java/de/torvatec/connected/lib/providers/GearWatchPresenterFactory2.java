/*
 * Supplies the GearConnection, the topmost product among these providers. It takes a
 * GearActionSource, a GearActionHandler, a GearWatchRepository and a VehicleFinderStateProvider,
 * which are the types GearWatchDisplayFactory, GearWatchControllerFactory,
 * GearWatchRepositoryFactory and GearWatchViewModelFactory produce. It also takes a
 * GearWatchEventBus, a UserSession and a CompositeSubscription. A single get can therefore trigger
 * construction across most of the graph before GearWatchModule.provideGearWatchMainPresenter
 * receives all seven.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.actions.GearActionHandler;
import de.torvatec.connected.lib.gear_watch.actions.GearActionSource;
import de.torvatec.connected.lib.gear_watch.actions.VehicleFinderStateProvider;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchEventBus;
import de.torvatec.connected.lib.gear_watch.connection.GearConnection;
import de.torvatec.connected.lib.gear_watch.snapshot.GearWatchRepository;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

public final class GearWatchPresenterFactory2 implements Factory<GearConnection> {
  private final GearWatchModule module;

  private final Provider<GearWatchEventBus> gearWatchEventBusProvider;

  private final Provider<UserSession> userSessionProvider;

  private final Provider<GearWatchRepository> repositoryProvider;

  private final Provider<VehicleFinderStateProvider> vehicleFinderStateProviderProvider;

  /**
   * Supplies the GearActionSource argument, while controllerProvider below supplies the
   * GearActionHandler. Their types differ, so the compiler rejects swapping them.
   */
  private final Provider<GearActionSource> displayProvider;

  private final Provider<GearActionHandler> controllerProvider;

  /**
   * An RxJava CompositeSubscription unsubscribes all of its members at once. After it has been
   * unsubscribed, any subscription added later is unsubscribed immediately. So it matters whether
   * this Provider hands out a fresh container or a shared one.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  public GearWatchPresenterFactory2(
      GearWatchModule module,
      Provider<GearWatchEventBus> gearWatchEventBusProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GearWatchRepository> repositoryProvider,
      Provider<VehicleFinderStateProvider> vehicleFinderStateProviderProvider,
      Provider<GearActionSource> displayProvider,
      Provider<GearActionHandler> controllerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    assert module != null;
    this.module = module;
    assert gearWatchEventBusProvider != null;
    this.gearWatchEventBusProvider = gearWatchEventBusProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert vehicleFinderStateProviderProvider != null;
    this.vehicleFinderStateProviderProvider = vehicleFinderStateProviderProvider;
    assert displayProvider != null;
    this.displayProvider = displayProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public GearConnection get() {
    // Arguments are pulled left to right, so the event bus and user session are obtained before
    // the display and controller graphs are built. An exception from any provider stops the rest
    // from being called. A null GearConnection throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGearWatchMainPresenter(
            gearWatchEventBusProvider.get(),
            userSessionProvider.get(),
            repositoryProvider.get(),
            vehicleFinderStateProviderProvider.get(),
            displayProvider.get(),
            controllerProvider.get(),
            compositeSubscriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Mirrors the constructor and exposes the factory through the Factory interface.
   */
  public static Factory<GearConnection> create(
      GearWatchModule module,
      Provider<GearWatchEventBus> gearWatchEventBusProvider,
      Provider<UserSession> userSessionProvider,
      Provider<GearWatchRepository> repositoryProvider,
      Provider<VehicleFinderStateProvider> vehicleFinderStateProviderProvider,
      Provider<GearActionSource> displayProvider,
      Provider<GearActionHandler> controllerProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new GearWatchPresenterFactory2(
        module,
        gearWatchEventBusProvider,
        userSessionProvider,
        repositoryProvider,
        vehicleFinderStateProviderProvider,
        displayProvider,
        controllerProvider,
        compositeSubscriptionProvider);
  }
}
