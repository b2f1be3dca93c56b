/*
 * Provides the StatusItemCreator from RemoteStatusModule.createStatusModel, which returns a new
 * StatusItemFactory per call; RemoteStatusPresenterFactory takes a provider of this type. get()
 * forwards to create(), so no instance is reused between calls.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_status.util.StatusItemCreator;

public final class RemoteStatusStateFactory
  implements Factory<StatusItemCreator>
{
  private final RemoteStatusModule module;
  
  @Override
  public StatusItemCreator get()
  {
    return create();
  }
  
  public RemoteStatusStateFactory(RemoteStatusModule module)
  {
    assert (module != null);
    this.module = module;
  }
  
  public StatusItemCreator create()
  {
    return Preconditions.checkNotNull(this.module
      .createStatusModel(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<StatusItemCreator> create(RemoteStatusModule module)
  {
    return new RemoteStatusStateFactory(module);
  }
}
