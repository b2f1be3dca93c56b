/*
 * Provides an Integer by boxing the int that the module's getRemoteHistoryMaxCount computes from
 * Resources; each get() asks the module again.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceIdFactory
  implements Factory<Integer>
{
  private final ServiceModule3 module;
  private final Provider<Resources> resources;
  
  @Override
  public Integer get()
  {
    return create();
  }
  
  public ResourceIdFactory(ServiceModule3 module, Provider<Resources> resources)
  {
    assert (module != null);
    this.module = module;
    assert (resources != null);
    this.resources = resources;
  }
  
  public Integer create()
  {
    // Integer.valueOf never returns null, so the null check here cannot fail; for example, a
    // module result of 20 comes back as Integer 20.
    return Preconditions.checkNotNull(
      Integer.valueOf(this.module.getRemoteHistoryMaxCount(this.resources
      .get())), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<Integer> create(ServiceModule3 module, Provider<Resources> resources)
  {
    return new ResourceIdFactory(module, resources);
  }
}
