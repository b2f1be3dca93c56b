package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;

import org.slf4j.Logger;

public final class Remote360LoggerFactory implements b_2 {
  private final Remote360Module2 module;

  public Remote360LoggerFactory(Remote360Module2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  /**
   * Always the logger named "remote360", the same name every remote360 component built by the
   * module logs under.
   */
  public Logger provide() {  
    return d_2.a(
        module.provideLogger(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<Logger> create(Remote360Module2 module) {  
    return new Remote360LoggerFactory(module);
  }
}
