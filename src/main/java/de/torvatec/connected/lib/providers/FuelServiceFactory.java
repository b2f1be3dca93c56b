/*
 * Wraps AppServiceModule.provideCdsFuelService as a Dagger Factory: get() forwards to create(),
 * which calls the module with no arguments each time and throws NullPointerException with the
 * quoted message if it returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsFuelService;

public final class FuelServiceFactory
  implements Factory<ICdsFuelService>
{
  private final AppServiceModule module;
  
  @Override
  public ICdsFuelService get()
  {
    return create();
  }
  
  public FuelServiceFactory(AppServiceModule module)
  {
    assert (module != null);
    this.module = module;
  }
  
  public ICdsFuelService create()
  {
    return Preconditions.checkNotNull(this.module
      .provideCdsFuelService(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<ICdsFuelService> create(AppServiceModule module)
  {
    return new FuelServiceFactory(module);
  }
}
