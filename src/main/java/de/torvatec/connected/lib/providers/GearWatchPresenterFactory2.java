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

/**
 * Supplies the GearConnection from provideGearWatchMainPresenter, which takes seven dependencies.
 * GearActionSource and GearActionHandler are the types GearWatchDisplayFactory and
 * GearWatchControllerFactory supply. Each get() can therefore also pull everything those need.
 */
public final class GearWatchPresenterFactory2 implements Factory<GearConnection> {
  private final GearWatchModule module;

  private final Provider<GearWatchEventBus> bridgeProvider;

  private final Provider<UserSession> settingsProvider;

  private final Provider<GearWatchRepository> repositoryProvider;

  private final Provider<VehicleFinderStateProvider> viewModelProvider;

  private final Provider<GearActionSource> displayProvider;

  private final Provider<GearActionHandler> controllerProvider;

  private final Provider<CompositeSubscription> observableProvider;

  public GearWatchPresenterFactory2(
      GearWatchModule module,
      Provider<GearWatchEventBus> bridgeProvider,
      Provider<UserSession> settingsProvider,
      Provider<GearWatchRepository> repositoryProvider,
      Provider<VehicleFinderStateProvider> viewModelProvider,
      Provider<GearActionSource> displayProvider,
      Provider<GearActionHandler> controllerProvider,
      Provider<CompositeSubscription> observableProvider) {
    // These checks fire only under -ea. Without it, a null provider surfaces as a
    // NullPointerException on the first get().
    assert module != null;
    this.module = module;
    assert bridgeProvider != null;
    this.bridgeProvider = bridgeProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
    assert displayProvider != null;
    this.displayProvider = displayProvider;
    assert controllerProvider != null;
    this.controllerProvider = controllerProvider;
    assert observableProvider != null;
    this.observableProvider = observableProvider;
  }

  @Override
  public GearConnection get() {
    // Every provider is asked for a value on each call, in this order. A provider that throws
    // stops construction before the module method runs. A null result is rejected with the message
    // below.
    return Preconditions.checkNotNull(
        module.provideGearWatchMainPresenter(
            bridgeProvider.get(),
            settingsProvider.get(),
            repositoryProvider.get(),
            viewModelProvider.get(),
            displayProvider.get(),
            controllerProvider.get(),
            observableProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart to the constructor.
   */
  public static Factory<GearConnection> create(
      GearWatchModule module,
      Provider<GearWatchEventBus> bridgeProvider,
      Provider<UserSession> settingsProvider,
      Provider<GearWatchRepository> repositoryProvider,
      Provider<VehicleFinderStateProvider> viewModelProvider,
      Provider<GearActionSource> displayProvider,
      Provider<GearActionHandler> controllerProvider,
      Provider<CompositeSubscription> observableProvider) {
    return new GearWatchPresenterFactory2(
        module,
        bridgeProvider,
        settingsProvider,
        repositoryProvider,
        viewModelProvider,
        displayProvider,
        controllerProvider,
        observableProvider);
  }
}
