/*
 * Fills the four injected fields of a CarOverviewFragment from javax.inject providers. The
 * providers are supplied once, through the constructor or create. Each injectFields call asks
 * every provider for a value, so whether a fragment gets a shared or a fresh object depends on how
 * each provider is built.
 */
package de.torvatec.connected.lib.cararea.view;

import dagger.MembersInjector;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.cararea.presenter.CarOverviewContract;
import de.torvatec.connected.lib.intent.IntentFactory;
import javax.inject.Provider;

public final class CarOverviewFragment_MembersInjector implements MembersInjector {
  private final Provider<CarOverviewContract> presenterProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider;
  private final Provider<IntentFactory> navigationProvider;

  @Override
  public void injectMembers(Object instance) {
      injectFields((CarOverviewFragment) instance);
  }

  public CarOverviewFragment_MembersInjector(Provider<CarOverviewContract> presenterProvider,
                                             Provider<AnalyticsTracker> analyticsProvider,
                                             Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
                                             Provider<IntentFactory> navigationProvider) {

    // These assert checks run only when JVM assertions are enabled; otherwise a null provider is
    // stored and fails later, on first use.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;

    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;

    assert subscriptionsProvider != null;
    this.subscriptionsProvider = subscriptionsProvider;

    assert navigationProvider != null;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<CarOverviewFragment> create(
          Provider<CarOverviewContract> presenterProvider,
          Provider<AnalyticsTracker> analyticsProvider,
          Provider<rx.subscriptions.CompositeSubscription> subscriptionsProvider,
          Provider<IntentFactory> navigationProvider) {

      return new CarOverviewFragment_MembersInjector(presenterProvider, analyticsProvider,
              subscriptionsProvider, navigationProvider);
  }

  /**
   * Throws NullPointerException for a null instance before any provider is called.
   */
  public void injectFields(CarOverviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    instance.presenter = presenterProvider.get();
    instance.analytics = analyticsProvider.get();
    instance.subscriptions = subscriptionsProvider.get();
    instance.navigationHandler = navigationProvider.get();
  }
}
