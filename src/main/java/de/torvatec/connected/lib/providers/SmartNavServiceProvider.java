package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.a4a.common.navigation.ISmartNavService;
import de.torvatec.connected.lib.commutecache.CommuteSource;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import e.a.a_2;

/**
 * Supplies the ISmartNavService from a CommuteSource and a TimeProvider through
 * AppServiceModule.provideSmartNavService.
 */
public final class SmartNavServiceProvider implements b_2 {
  private final AppServiceModule module;
  private final a_2<CommuteSource> clientProvider;
  /**
   * Supplies the TimeProvider, which is the module's second argument.
   */
  private final a_2<TimeProvider> navigationRepositoryProvider;

  public SmartNavServiceProvider(AppServiceModule module, a_2<CommuteSource> clientProvider, a_2<TimeProvider> navigationRepositoryProvider) {
    // Runs only with assertions enabled. Otherwise a null fails at get().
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
    return d_2.a(module.provideSmartNavService(clientProvider.get(), navigationRepositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<ISmartNavService> create(AppServiceModule module, a_2<CommuteSource> clientProvider, a_2<TimeProvider> navigationRepositoryProvider) {
    return new SmartNavServiceProvider(module, clientProvider, navigationRepositoryProvider);
  }
}
