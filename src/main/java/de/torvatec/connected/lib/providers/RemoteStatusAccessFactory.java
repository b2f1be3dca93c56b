/*
 * Turns the module's no-argument createRemoteServicesHelper into a Factory of
 * SecretKnowledgeFactory, the same type GatewayServiceFactory takes as its last dependency. Each
 * get() calls the module anew and throws NullPointerException if it returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeFactory;

public final class RemoteStatusAccessFactory
  implements Factory<SecretKnowledgeFactory>
{
  private final ServiceModule3 module;
  
  @Override
  public SecretKnowledgeFactory get()
  {
    return create();
  }
  
  public RemoteStatusAccessFactory(ServiceModule3 module)
  {
    assert (module != null);
    this.module = module;
  }
  
  public SecretKnowledgeFactory create()
  {
    return Preconditions.checkNotNull(this.module
      .createRemoteServicesHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<SecretKnowledgeFactory> create(ServiceModule3 module)
  {
    return new RemoteStatusAccessFactory(module);
  }
}
