/*
 * Sets NavigationDrawerToggle's only injected field, analytics, from the provider given at
 * construction, and rejects a null target with NullPointerException.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import dagger.MembersInjector;
import javax.inject.Provider;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;

public final class NavigationDrawerToggle_MembersInjector
    implements MembersInjector<NavigationDrawerToggle> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public NavigationDrawerToggle_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    // This check runs only when Java assertions are enabled.
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<NavigationDrawerToggle> create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new NavigationDrawerToggle_MembersInjector(analyticsProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerToggle instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Needs analytics to be non-private, since it is written directly.
    instance.analytics = analyticsProvider.get();
  }
}
