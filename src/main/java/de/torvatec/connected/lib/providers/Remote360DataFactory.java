/*
 * Dagger factory for the MessageViewModel. Each provide() takes the current SchedulerProvider from
 * its provider and passes it to Remote360DataModule.createRemote360Data. It returns the new view
 * model, or throws a NullPointerException if the module returns null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModel;
import javax.inject.Provider;

public final class Remote360DataFactory implements Factory {
  private final Remote360DataModule module;

  private final Provider<SchedulerProvider> schedulerProvider;

  public Remote360DataFactory(
      Remote360DataModule module,
      Provider<SchedulerProvider> schedulerProvider) {
    // Only enforced when assertions are enabled.
    assert module != null;
    this.module = module;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MessageViewModel provide() {  
    // createRemote360Data always constructs a new MessageViewModelImpl, so repeated provide()
    // calls never return the same instance.
    return Preconditions.checkNotNull(
        module.createRemote360Data(schedulerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageViewModel> create(
      Remote360DataModule module, 
      Provider<SchedulerProvider> schedulerProvider) {  
    return new Remote360DataFactory(module, schedulerProvider);
  }
}
