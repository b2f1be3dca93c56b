/*
 * Delivers LegalMenuViewModel objects. Each get() pulls an AnalyticsTracker, an AnalyticsToggle
 * and Resources from the stored providers and passes them to SettingsModule.provideUnitsViewModel,
 * which builds a LegalMenuViewModelImpl. No result is kept between calls.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.settings.view_models.legal.LegalMenuViewModel;
import javax.inject.Provider;

public final class UnitsViewModelFactory implements Factory<LegalMenuViewModel> {
  private final SettingsModule module;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;
  private final Provider<AnalyticsToggle> analyticsToggleProvider;
  /**
   * The module does not read this Resources; it passes it on, and the view model receives the
   * object itself.
   */
  private final Provider<Resources> resourcesProvider;

  @Override
  public LegalMenuViewModel get() {
    return createUnitsViewModel();
  }

  public UnitsViewModelFactory(SettingsModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsToggle> analyticsToggleProvider,
      Provider<Resources> resourcesProvider) {
    // Active only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert analyticsToggleProvider != null;
    this.analyticsToggleProvider = analyticsToggleProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * The arguments are resolved in the order tracker, toggle, resources. This is the order
   * provideUnitsViewModel declares and LegalMenuViewModelImpl receives.
   */
  public LegalMenuViewModel createUnitsViewModel() {
    // A null result throws with this message.
    return checkNotNull(module.provideUnitsViewModel(
        analyticsTrackerProvider.get(),
        analyticsToggleProvider.get(),
        resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor that returns the Factory interface.
   */
  public static Factory<LegalMenuViewModel> create(
      SettingsModule module,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<AnalyticsToggle> analyticsToggleProvider,
      Provider<Resources> resourcesProvider) {
    return new UnitsViewModelFactory(
        module,
        analyticsTrackerProvider,
        analyticsToggleProvider,
        resourcesProvider);
  }
}
