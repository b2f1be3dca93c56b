/*
 * Produces an ISmartNavService from AppServiceModule.provideSmartNavService, feeding it a
 * CommuteSource and a TimeProvider that are fetched on each call. A null service from the module
 * becomes a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import javax.inject.Provider;

public final class SmartNavServiceProvider implements Factory {
  private final AppServiceModule module;
  /**
   * Supplies the CommuteSource, the first module argument.
   */
  private final Provider<CommuteSource> clientProvider;
  /**
   * Holds the TimeProvider source, which provideSmartNavService receives as its second argument.
   */
  private final Provider<TimeProvider> navigationRepositoryProvider;

  public SmartNavServiceProvider(AppServiceModule module, Provider<CommuteSource> clientProvider, Provider<TimeProvider> navigationRepositoryProvider) {
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert navigationRepositoryProvider != null;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public Object get() {
    return provideSmartNavService();
  }

  public ISmartNavService provideSmartNavService() {
    // Fetches the CommuteSource first, then the TimeProvider, because Java evaluates arguments
    // left to right.
    return Preconditions.checkNotNull(module.provideSmartNavService(clientProvider.get(), navigationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ISmartNavService> create(AppServiceModule module, Provider<CommuteSource> clientProvider, Provider<TimeProvider> navigationRepositoryProvider) {
    return new SmartNavServiceProvider(module, clientProvider, navigationRepositoryProvider);
  }
}
