/*
 * Supplies StartupPresenter by calling the static StartupModule.createStartupController with five
 * dependencies pulled from providers: the StartupState, a VersionProvider, an AnalyticsTracker,
 * Resources and a CompositeSubscription. The StartupState input is the same type StartupFactory
 * supplies. A null presenter is rejected with NullPointerException.
 */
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

public final class StartupSettingsFactory implements Factory<StartupPresenter> {
  private final Provider<StartupState> startupInfoProvider;

  /**
   * The order of arguments in get() must follow the module method's parameters.
   */
  private final Provider<VersionProvider> versionProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * Whatever CompositeSubscription the provider returns is passed straight to the presenter. This
   * factory neither creates it nor unsubscribes it.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  /**
   * Stores the five providers without calling them, so no dependency is resolved until get().
   */
  public StartupSettingsFactory(
      Provider<StartupState> startupInfoProvider,
      Provider<VersionProvider> versionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    assert startupInfoProvider != null;
    this.startupInfoProvider = startupInfoProvider;
    assert versionProvider != null;
    this.versionProvider = versionProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
  }

  @Override
  public StartupPresenter get() {
    // Each provider is queried once per call, left to right, and nothing is cached, so two get()
    // calls can yield two presenters.
    return Preconditions.checkNotNull(
        StartupModule.createStartupController(
            startupInfoProvider.get(),
            versionProvider.get(),
            analyticsTrackerProvider.get(),
            resourcesProvider.get(),
            compositeSubscriptionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same parameter order as the constructor.
   */
  public static Factory<StartupPresenter> create(
      Provider<StartupState> startupInfoProvider,
      Provider<VersionProvider> versionProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<Resources> resourcesProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    return new StartupSettingsFactory(
        startupInfoProvider, versionProvider, analyticsTrackerProvider, resourcesProvider, compositeSubscriptionProvider);
  }
}
