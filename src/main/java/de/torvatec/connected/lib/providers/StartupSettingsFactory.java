package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.util.version.VersionProvider;
import de.torvatec.connected.lib.startup.presenter.StartupPresenter;
import de.torvatec.connected.lib.startup.state.StartupState;
import javax.inject.Provider;
import rx.subscriptions.CompositeSubscription;

/**
 * Supplies StartupPresenter from StartupModule.createStartupController. Every get() reads all five
 * providers again, and nothing is cached here.
 */
public final class StartupSettingsFactory implements Factory<StartupPresenter> {
  private final Provider<StartupState> startupInfoProvider;

  /**
   * commonProvider supplies the VersionProvider and vehicleProvider supplies the AnalyticsTracker.
   * The order of arguments in get() must follow the module method's parameters.
   */
  private final Provider<VersionProvider> commonProvider;

  private final Provider<AnalyticsTracker> vehicleProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<CompositeSubscription> rxProvider;

  public StartupSettingsFactory(
      Provider<StartupState> startupInfoProvider,
      Provider<VersionProvider> commonProvider,
      Provider<AnalyticsTracker> vehicleProvider,
      Provider<Resources> resourcesProvider,
      Provider<CompositeSubscription> rxProvider) {
    // Checked only with assertions enabled. Otherwise a null provider shows up later as a
    // NullPointerException in get().
    assert startupInfoProvider != null;
    this.startupInfoProvider = startupInfoProvider;
    assert commonProvider != null;
    this.commonProvider = commonProvider;
    assert vehicleProvider != null;
    this.vehicleProvider = vehicleProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert rxProvider != null;
    this.rxProvider = rxProvider;
  }

  @Override
  public StartupPresenter get() {
    // A null presenter from the module becomes a NullPointerException here and is never handed to
    // callers.
    return Preconditions.checkNotNull(
        StartupModule.createStartupController(
            startupInfoProvider.get(),
            commonProvider.get(),
            vehicleProvider.get(),
            resourcesProvider.get(),
            rxProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StartupPresenter> create(
      Provider<StartupState> startupInfoProvider,
      Provider<VersionProvider> commonProvider,
      Provider<AnalyticsTracker> vehicleProvider,
      Provider<Resources> resourcesProvider,
      Provider<CompositeSubscription> rxProvider) {
    return new StartupSettingsFactory(
        startupInfoProvider, commonProvider, vehicleProvider, resourcesProvider, rxProvider);
  }
}
