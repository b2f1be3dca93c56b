/*
 * Yields WarningRules by resolving Resources and a StatusItemCreator and passing them to
 * RemoteStatusModule.createStatusPresenter, which wraps them in a new WarningListFilter. Every
 * get() goes through create() again, so each call produces a separate filter with a newly
 * requested creator.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote_status.util.StatusItemCreator;
import de.torvatec.connected.lib.remote_status.util.WarningRules;
import javax.inject.Provider;

public final class RemoteStatusPresenterFactory
  implements Factory<WarningRules>
{
  private final RemoteStatusModule module;
  private final Provider<Resources> resources;
  private final Provider<StatusItemCreator> statusItemCreator;
  
  @Override
  public WarningRules get()
  {
    return create();
  }
  
  public RemoteStatusPresenterFactory(RemoteStatusModule module, Provider<Resources> resources, Provider<StatusItemCreator> statusItemCreator)
  {
    assert (module != null);
    this.module = module;
    assert (resources != null);
    this.resources = resources;
    assert (statusItemCreator != null);
    this.statusItemCreator = statusItemCreator;
  }
  
  public WarningRules create()
  {
    // Resources is read before the item creator; a null from the module throws
    // NullPointerException, though the shown module method always returns a new object.
    return Preconditions.checkNotNull(this.module
      .createStatusPresenter(this.resources
      .get(), this.statusItemCreator.get()
      ), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static Factory<WarningRules> create(RemoteStatusModule module, Provider<Resources> resources, Provider<StatusItemCreator> statusItemCreator)
  {
    return new RemoteStatusPresenterFactory(module, resources, statusItemCreator);
  }
}
