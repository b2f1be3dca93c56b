/*
 * Supplies EulaStore by passing a PreferenceStore from its provider to the static
 * AppServicesModule.createEulaManager. Every get() yields a new EulaPreferences object.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.eula.storage.EulaStore;
import javax.inject.Provider;

public final class EulaManagerFactory implements Factory {
  private final Provider<PreferenceStore> persistenceProvider;

  public EulaManagerFactory(Provider<PreferenceStore> persistenceProvider) {
    assert persistenceProvider != null;
    this.persistenceProvider = persistenceProvider;
  }

  @Override
  public Object get() {
    return provideEulaManager();
  }

  public EulaStore provideEulaManager() {
    // The provider is read on each call. The null check cannot fail here because the module method
    // returns a new object.
    return Preconditions.checkNotNull(
        AppServicesModule.createEulaManager(persistenceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EulaStore> create(Provider<PreferenceStore> persistenceProvider) {
    return new EulaManagerFactory(persistenceProvider);
  }
}
