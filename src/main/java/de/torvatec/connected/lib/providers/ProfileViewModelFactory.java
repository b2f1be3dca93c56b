/*
 * Produces UnitSettingsViewModel objects. On every get(), it fetches a PreferenceStore and a
 * LocaleSource from providers and hands them to SettingsModule.ProfileViewModel, which returns a
 * new UnitSettingsViewModelImpl.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.settings.view_models.unit_settings.UnitSettingsViewModel;
import javax.inject.Provider;

public final class ProfileViewModelFactory implements Factory<UnitSettingsViewModel> {
  private final SettingsModule module;
  private final Provider<PreferenceStore> preferenceStoreProvider;
  private final Provider<LocaleSource> localeSourceProvider;

  @Override
  public UnitSettingsViewModel get() {
    return createProfileViewModel();
  }

  public ProfileViewModelFactory(SettingsModule module,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<LocaleSource> localeSourceProvider) {
    // These checks are active only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert preferenceStoreProvider != null;
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
  }

  /**
   * The module method invoked is named ProfileViewModel. Renaming it in SettingsModule requires
   * the same change here, and the two arguments must stay in its declared order.
   */
  public UnitSettingsViewModel createProfileViewModel() {
    // A null result throws with this message.
    return checkNotNull(module.ProfileViewModel(
        preferenceStoreProvider.get(),
        localeSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Convenience wrapper around the constructor that returns the Factory interface, with arguments
   * in the same order.
   */
  public static Factory<UnitSettingsViewModel> create(
      SettingsModule module,
      Provider<PreferenceStore> preferenceStoreProvider,
      Provider<LocaleSource> localeSourceProvider) {
    return new ProfileViewModelFactory(
        module,
        preferenceStoreProvider,
        localeSourceProvider);
  }
}
