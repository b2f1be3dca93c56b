/*
 * Adapts AppServiceModule.provideCdsMetaService to Dagger's Factory interface. The module instance
 * is fixed at construction, every get() asks it again, and a null result is rejected with a
 * NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;

@SuppressWarnings("unchecked")
public final class CdsMetaServiceProvider implements Factory<ICdsMetaService> {
  /**
   * Held directly rather than behind a Provider, so each factory is tied to one module instance.
   */
  private final AppServiceModule module;

  public CdsMetaServiceProvider(AppServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ICdsMetaService get() {
    return provideCdsMetaService();
  }

  public static Factory<ICdsMetaService> createProvider(AppServiceModule module) {
    return new CdsMetaServiceProvider(module);
  }

  public ICdsMetaService provideCdsMetaService() {
    return checkNotNull(module.provideCdsMetaService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
