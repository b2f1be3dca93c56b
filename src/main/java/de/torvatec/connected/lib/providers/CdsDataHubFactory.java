/*
 * Adapts AppServiceModule.provideCdsDataHub to a Dagger Factory. Both get() and provide() call the
 * module each time, and the factory itself caches nothing. A null result is turned into a
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;

public final class CdsDataHubFactory implements Factory {
  private final AppServiceModule module;

  public CdsDataHubFactory(AppServiceModule module) {
    // Checked only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ICdsDataHub provide() {  
    return Preconditions.checkNotNull(
        module.provideCdsDataHub(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ICdsDataHub> create(AppServiceModule module) {  
    return new CdsDataHubFactory(module);
  }
}
