package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModel;
import javax.inject.Provider;

/**
 * Builds a new MessageViewModel on every provide(). The module keeps none, so callers that need
 * one shared view model must keep the result.
 */
public final class Remote360DataFactory implements Factory {
  private final Remote360DataModule module;

  private final Provider<SchedulerProvider> preferences;

  public Remote360DataFactory(
      Remote360DataModule module,
      Provider<SchedulerProvider> preferences) {
    // Assertions run only when enabled. Otherwise a null holder fails at provide().
    assert module != null;
    this.module = module;
    assert preferences != null;
    this.preferences = preferences;
  }

  @Override
  public Object get() {
    return provide();
  }

  public MessageViewModel provide() {  
    return Preconditions.checkNotNull(
        module.createRemote360Data(preferences.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MessageViewModel> create(
      Remote360DataModule module, 
      Provider<SchedulerProvider> preferences) {  
    return new Remote360DataFactory(module, preferences);
  }
}
