package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;

/**
 * Calls the module on every provide() and keeps nothing itself, so any sharing of the hub is up to
 * the module.
 */
public final class CdsDataHubFactory implements b_2 {
  private final AppServiceModule module;

  public CdsDataHubFactory(AppServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ICdsDataHub provide() {  
    return d_2.a(
        module.provideCdsDataHub(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ICdsDataHub> create(AppServiceModule module) {  
    return new CdsDataHubFactory(module);
  }
}
