/*
 * Supplies DestinationSettings by reading a PreferenceStore from its provider and wrapping it
 * through DestinationsModule2.createDestinationStore; every get() builds a new settings object
 * over whatever store the provider returns at that moment.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.destinations.settings.DestinationSettings;
import javax.inject.Provider;

public final class DestinationStoreFactory implements Factory<DestinationSettings> {
  private final Provider<PreferenceStore> preferencesProvider;

  @Override
  public DestinationSettings get() {
    return provideDestinationStore();
  }

  public DestinationStoreFactory(Provider<PreferenceStore> preferencesProvider) {
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The preference store is fetched on each call rather than in the constructor, so the provider
   * is not touched until a settings object is first needed.
   */
  public DestinationSettings provideDestinationStore() {
    return Preconditions.checkNotNull(
        DestinationsModule2.createDestinationStore(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DestinationSettings> createDestinationStoreFactory(
      Provider<PreferenceStore> preferencesProvider) {
    return new DestinationStoreFactory(preferencesProvider);
  }
}
