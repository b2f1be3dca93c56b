/*
 * Adapts Remote360Module2.provideLogicDispatcher to a Dagger Factory. Each get() or provide()
 * yields a new Remote360OpenGlCompatibilityCheck typed as Remote360Logic. A null return would
 * raise a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.remote360.logic.Remote360Logic;

public final class LogicDispatcherFactory implements Factory {
  private final Remote360Module2 module;

  public LogicDispatcherFactory(Remote360Module2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    // Untyped bridge to provide(), needed by the raw Factory interface.
    return provide();
  }

  public Remote360Logic provide() {  
    return Preconditions.checkNotNull(
        module.provideLogicDispatcher(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Remote360Logic> create(Remote360Module2 module) {  
    return new LogicDispatcherFactory(module);
  }
}
