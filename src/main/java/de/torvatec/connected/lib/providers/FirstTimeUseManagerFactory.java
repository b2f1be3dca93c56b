/*
 * Supplies FirstTimeUseStore by handing a PreferenceStore from its provider to the static
 * AppServicesModule.createFirstTimeUseManager. Every get() returns a new TutorialPreferences.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import javax.inject.Provider;

public final class FirstTimeUseManagerFactory implements Factory {
  private final Provider<PreferenceStore> persistenceProvider;

  public FirstTimeUseManagerFactory(Provider<PreferenceStore> persistenceProvider) {
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public Object get() {
    return provideFirstTimeUseManager();
  }

  public FirstTimeUseStore provideFirstTimeUseManager() {
    // Reads the provider each time. Two calls therefore give two stores built over whatever the
    // provider returned at each moment.
    return Preconditions.checkNotNull(
        AppServicesModule.createFirstTimeUseManager(persistenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirstTimeUseStore> create(Provider<PreferenceStore> persistenceProvider) {
    return new FirstTimeUseManagerFactory(persistenceProvider);
  }
}
