package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.remote360.logic.Remote360Logic;

public final class LogicDispatcherFactory implements b_2 {
  private final Remote360Module2 module;

  public LogicDispatcherFactory(Remote360Module2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Supplies the Remote360Logic as a new Remote360OpenGlCompatibilityCheck on every call. Callers
   * see only the interface.
   */
  public Remote360Logic provide() {  
    return d_2.a(
        module.provideLogicDispatcher(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<Remote360Logic> create(Remote360Module2 module) {  
    return new LogicDispatcherFactory(module);
  }
}
