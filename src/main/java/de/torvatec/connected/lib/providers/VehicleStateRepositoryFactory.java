/*
 * Builds a UserSession on each get call by passing a PreferenceStore, a TokenStore and a
 * LocaleSource, resolved from their providers in that order, to the static
 * SyncModule.createSyncService. Unlike the module-based factories here, it holds no module
 * instance, only the three providers.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.oauth.storage.TokenStore;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

/**
 * Supplies a UserSession built by SyncModule.createSyncService.
 */
public final class VehicleStateRepositoryFactory
  implements Factory<UserSession>
{
  private final Provider<PreferenceStore> preferenceStoreProvider;
  /**
   * Its TokenStore type matches what DefaultVehicleStateServiceFactory supplies.
   */
  private final Provider<TokenStore> tokenStoreProvider;
  private final Provider<LocaleSource> localeSourceProvider;
  
  public VehicleStateRepositoryFactory(Provider<PreferenceStore> preferenceStoreProvider, Provider<TokenStore> tokenStoreProvider, Provider<LocaleSource> localeSourceProvider)
  {
    // Runs only with assertions enabled. Otherwise a null provider is kept and fails at the first
    // get call.
    assert (preferenceStoreProvider != null);
    this.preferenceStoreProvider = preferenceStoreProvider;
    assert (tokenStoreProvider != null);
    this.tokenStoreProvider = tokenStoreProvider;
    assert (localeSourceProvider != null);
    this.localeSourceProvider = localeSourceProvider;
  }
  
  public static Factory<UserSession> create(Provider<PreferenceStore> preferenceStoreProvider, Provider<TokenStore> tokenStoreProvider, Provider<LocaleSource> localeSourceProvider)
  {
    return new VehicleStateRepositoryFactory(preferenceStoreProvider, tokenStoreProvider, localeSourceProvider);
  }
  
  @Override
  public UserSession get()
  {
    // A null result from createSyncService throws NullPointerException with the given message.
    return Preconditions.checkNotNull(SyncModule.createSyncService(preferenceStoreProvider.get(), tokenStoreProvider.get(), localeSourceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
