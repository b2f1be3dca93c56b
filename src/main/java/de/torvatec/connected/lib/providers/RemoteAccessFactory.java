/*
 * Exposes the module's createRemoteServicesStore result as a Dagger Factory of ValueStore; every
 * get() calls the module again with no arguments, and a null return becomes a NullPointerException
 * carrying the @Provides message.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;

public final class RemoteAccessFactory
  implements Factory<ValueStore>
{
  private final ServiceModule3 module;
  
  @Override
  public ValueStore get()
  {
    return create();
  }
  
  public RemoteAccessFactory(ServiceModule3 module)
  {
    assert (module != null);
    this.module = module;
  }
  
  public ValueStore create()
  {
    return Preconditions.checkNotNull(this.module
      .createRemoteServicesStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ValueStore> create(ServiceModule3 module)
  {
    return new RemoteAccessFactory(module);
  }
}
