package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;

import de.torvatec.connected.lib.a4a.cds.ICdsMetaService;

/**
 * Holds the module itself rather than a Provider and calls provideCdsMetaService on it for every
 * get(). A null result throws NullPointerException.
 */
@SuppressWarnings("unchecked")
public final class CdsMetaServiceProvider implements Factory<ICdsMetaService> {
  private final AppServiceModule appProvider;

  public CdsMetaServiceProvider(AppServiceModule appProvider) {
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public ICdsMetaService get() {
    return provideCdsMetaService();
  }

  public static Factory<ICdsMetaService> createProvider(AppServiceModule appProvider) {
    return new CdsMetaServiceProvider(appProvider);
  }

  public ICdsMetaService provideCdsMetaService() {
    return checkNotNull(appProvider.provideCdsMetaService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
