/*
 * Supplies SettingsAdapterContract instances. It resolves a SettingsViewModel from its provider
 * and passes it to SettingsModule.provideSettingsPresenter, which wraps it in a SettingsAdapter.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import de.torvatec.connected.lib.settings.adapters.SettingsAdapterContract;
import de.torvatec.connected.lib.settings.view_models.SettingsViewModel;
import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsAdapterContract> {
  private final SettingsModule module;
  private final Provider<SettingsViewModel> viewModelProvider;

  @Override
  public SettingsAdapterContract get() {
    return createSettingsPresenter();
  }

  public SettingsPresenterFactory(SettingsModule module,
      Provider<SettingsViewModel> viewModelProvider) {
    // Asserts run only when assertions are enabled, so null arguments may otherwise be stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert viewModelProvider != null;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Each call asks the provider for a view model again. Whether the adapter shares it with other
   * users depends on what that provider returns.
   */
  public SettingsAdapterContract createSettingsPresenter() {
    return checkNotNull(module.provideSettingsPresenter(viewModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingsAdapterContract> create(
      SettingsModule module,
      Provider<SettingsViewModel> viewModelProvider) {
    return new SettingsPresenterFactory(
        module,
        viewModelProvider);
  }
}
