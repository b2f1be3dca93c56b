package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.settings.analytics.AnalyticsToggle;
import de.torvatec.connected.lib.settings.view_models.legal.LegalMenuViewModel;
import javax.inject.Provider;

/**
 * Every get() builds a new AnalyticsViewModel through provideUnitsViewModel and calls each
 * provider once. Nothing is kept between calls.
 */
public final class UnitsViewModelFactory implements Factory<LegalMenuViewModel> {
  private final SettingsModule module;
  private final Provider<AnalyticsTracker> userProvider;
  private final Provider<AnalyticsToggle> settingsProvider;
  private final Provider<Resources> resourcesProvider;

  @Override
  public LegalMenuViewModel get() {
    return createUnitsViewModel();
  }

  public UnitsViewModelFactory(SettingsModule module,
      Provider<AnalyticsTracker> userProvider,
      Provider<AnalyticsToggle> settingsProvider,
      Provider<Resources> resourcesProvider) {
    // The null checks run only under enabled assertions. Otherwise a null provider is accepted
    // here and fails at get().
    assert module != null;
    this.module = module;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public LegalMenuViewModel createUnitsViewModel() {
    // userProvider supplies the AnalyticsTracker and settingsProvider supplies the
    // AnalyticsToggle, in the module's parameter order. A null result throws with this message.
    return checkNotNull(module.provideUnitsViewModel(
        userProvider.get(),
        settingsProvider.get(),
        resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LegalMenuViewModel> create(
      SettingsModule module,
      Provider<AnalyticsTracker> userProvider,
      Provider<AnalyticsToggle> settingsProvider,
      Provider<Resources> resourcesProvider) {
    return new UnitsViewModelFactory(
        module,
        userProvider,
        settingsProvider,
        resourcesProvider);
  }
}
