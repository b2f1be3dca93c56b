/*
 * Supplies AboutViewModelContract instances to Dagger. On get(), it pulls a LocaleSource and a
 * Resources from the two stored providers and passes them to SettingsModule.provideAboutViewModel,
 * which returns a new AboutViewModel.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import android.content.res.Resources;

import dagger.internal.Factory;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.settings.view_models.about.AboutViewModelContract;
import javax.inject.Provider;

public final class AboutViewModelFactory implements Factory<AboutViewModelContract> {
  private final SettingsModule module;
  private final Provider<LocaleSource> localeSourceProvider;
  private final Provider<Resources> resourcesProvider;

  @Override
  public AboutViewModelContract get() {
    return createAboutViewModel();
  }

  public AboutViewModelFactory(SettingsModule module,
      Provider<LocaleSource> localeSourceProvider,
      Provider<Resources> resourcesProvider) {
    // Java runs these assertions only when assertions are enabled. Without them, a null argument
    // is stored and fails only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  public AboutViewModelContract createAboutViewModel() {
    // Both providers are queried again on every call, so nothing is cached here. A null from the
    // module throws a NullPointerException with the message below.
    return checkNotNull(module.provideAboutViewModel(
        localeSourceProvider.get(),
        resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutViewModelContract> create(
      SettingsModule module,
      Provider<LocaleSource> localeSourceProvider,
      Provider<Resources> resourcesProvider) {
    return new AboutViewModelFactory(
        module,
        localeSourceProvider,
        resourcesProvider);
  }
}
