package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote360.view3d.MessageViewModel;
import e.a.a_2;

/**
 * Builds a new MessageViewModel on every provide(). The module keeps none, so callers that need
 * one shared view model must keep the result.
 */
public final class Remote360DataFactory implements b_2 {
  private final Remote360DataModule module;

  private final a_2<SchedulerProvider> preferences;

  public Remote360DataFactory(
      Remote360DataModule module,
      a_2<SchedulerProvider> preferences) {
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
    return d_2.a(
        module.createRemote360Data(preferences.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<MessageViewModel> create(
      Remote360DataModule module, 
      a_2<SchedulerProvider> preferences) {  
    return new Remote360DataFactory(module, preferences);
  }
}
