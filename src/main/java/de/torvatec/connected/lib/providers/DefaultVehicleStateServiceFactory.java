/*
 * Supplies a TokenStore from the static SyncModule.createSyncClient. The single enum constant
 * serves as a stateless shared factory, and each get call invokes that method again.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.oauth.storage.TokenStore;

public enum DefaultVehicleStateServiceFactory
  implements Factory<TokenStore>
{
  INSTANCE;
  
  private DefaultVehicleStateServiceFactory() {}
  
  public static Factory<TokenStore> create()
  {
    return INSTANCE;
  }
  
  @Override
  public TokenStore get()
  {
    return Preconditions.checkNotNull(SyncModule.createSyncClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
