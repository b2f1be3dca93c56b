/*
 * Creates SettingsViewModel objects for Dagger. On each get(), it resolves a SettingsMenu, a
 * PermissionsManager and an AnalyticsTracker from the stored providers and passes them in that
 * order to SettingsModule.provideSettingsViewModel, which returns a new SettingsViewModelImpl. The
 * output type is what SettingsPresenterFactory consumes.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.permissions.PermissionsManager;
import de.torvatec.connected.lib.settings.menu.SettingsMenu;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final SettingsModule module;
  /**
   * Supplies the SettingsMenu, the type that VehicleSettingsRepositoryFactory produces.
   */
  private final Provider<SettingsMenu> repositoryProvider;
  private final Provider<PermissionsManager> permissionsProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  @Override
  public SettingsViewModel get() {
    return createSettingsViewModel();
  }

  public SettingsViewModelFactory(SettingsModule module,
      Provider<SettingsMenu> repositoryProvider,
      Provider<PermissionsManager> permissionsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // These asserts are skipped unless assertions are enabled. A null provider would then fail
    // only in get().
    assert module != null;
    this.module = module;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert permissionsProvider != null;
    this.permissionsProvider = permissionsProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Nothing is cached between calls, so two get() calls yield two view models even if the
   * providers return shared dependencies.
   */
  public SettingsViewModel createSettingsViewModel() {
    // A null returned by the module becomes a NullPointerException with this message.
    return checkNotNull(module.provideSettingsViewModel(
        repositoryProvider.get(),
        permissionsProvider.get(),
        analyticsTrackerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsViewModel> create(
      SettingsModule module,
      Provider<SettingsMenu> repositoryProvider,
      Provider<PermissionsManager> permissionsProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SettingsViewModelFactory(
        module,
        repositoryProvider,
        permissionsProvider,
        analyticsTrackerProvider);
  }
}
