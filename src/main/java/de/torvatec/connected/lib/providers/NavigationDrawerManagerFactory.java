/*
 * Supplies DrawerItemProvider by passing a PreferenceStore from its provider to the static
 * AppServicesModule.createNavigationDrawerManager. Nothing is kept between calls, so every get()
 * builds a new SectionStorage.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.navigation_drawer.storage.DrawerItemProvider;
import javax.inject.Provider;

public final class NavigationDrawerManagerFactory implements Factory {
  private final Provider<PreferenceStore> persistenceProvider;

  public NavigationDrawerManagerFactory(Provider<PreferenceStore> persistenceProvider) {
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public Object get() {
    return provideNavigationDrawerManager();
  }

  public DrawerItemProvider provideNavigationDrawerManager() {
    // The null check cannot fire with the shown module method, which always returns a newly
    // constructed object.
    return Preconditions.checkNotNull(
        AppServicesModule.createNavigationDrawerManager(persistenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DrawerItemProvider> create(
      Provider<PreferenceStore> persistenceProvider) {
    return new NavigationDrawerManagerFactory(persistenceProvider);
  }
}
