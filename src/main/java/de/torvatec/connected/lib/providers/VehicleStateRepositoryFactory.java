package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.oauth.storage.TokenStore;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

/**
 * Supplies a UserSession built by SyncModule.createSyncService. Field names don't match their
 * types (stateProvider holds the TokenStore, configProvider the LocaleSource), so go by type when
 * rewiring.
 */
public final class VehicleStateRepositoryFactory
  implements Factory<UserSession>
{
  private final Provider<PreferenceStore> commonProvider;
  private final Provider<TokenStore> stateProvider;
  private final Provider<LocaleSource> configProvider;
  
  public VehicleStateRepositoryFactory(Provider<PreferenceStore> paramProvider, Provider<TokenStore> paramProvider1, Provider<LocaleSource> paramProvider2)
  {
    // These asserts run only when assertions are enabled. With them off, a null provider is stored
    // and fails later in get() with a NullPointerException.
    assert (paramProvider != null);
    commonProvider = paramProvider;
    assert (paramProvider1 != null);
    stateProvider = paramProvider1;
    assert (paramProvider2 != null);
    configProvider = paramProvider2;
  }
  
  public static Factory<UserSession> create(Provider<PreferenceStore> paramProvider, Provider<TokenStore> paramProvider1, Provider<LocaleSource> paramProvider2)
  {
    return new VehicleStateRepositoryFactory(paramProvider, paramProvider1, paramProvider2);
  }
  
  @Override
  public UserSession get()
  {
    // Providers are read left to right in createSyncService's parameter order. A null result
    // throws NullPointerException here rather than reaching the caller.
    return Preconditions.checkNotNull(SyncModule.createSyncService(commonProvider.get(), stateProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
