/*
 * Exposes Remote360Module2.provideLogger as a Dagger Factory, so injected Logger providers resolve
 * to the SLF4J logger named "remote360". A null from the module raises a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.slf4j.Logger;

public final class Remote360LoggerFactory implements Factory {
  private final Remote360Module2 module;

  public Remote360LoggerFactory(Remote360Module2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    // Untyped bridge to provide().
    return provide();
  }

  public Logger provide() {  
    return Preconditions.checkNotNull(
        module.provideLogger(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Logger> create(Remote360Module2 module) {  
    return new Remote360LoggerFactory(module);
  }
}
