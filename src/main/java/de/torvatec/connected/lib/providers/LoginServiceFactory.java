/*
 * Adapts LoginModule.provideLoginService to Dagger's Factory interface; the module wraps the two
 * collaborators in a LoginServiceImpl, the result is null-checked with Dagger's Preconditions
 * before it leaves get(), and nothing is cached between calls.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.login.service.LoginService;
import de.torvatec.connected.lib.session.service.SessionService;
import de.torvatec.connected.lib.vehicle.services.StorageCleaner;
import javax.inject.Provider;

/**
 * Builds a LoginService from a SessionService and a StorageCleaner on every get().
 */
public final class LoginServiceFactory implements Factory<LoginService> {
  private final LoginModule module;
  private final Provider<SessionService> sessionProvider;
  private final Provider<StorageCleaner> storageCleanerProvider;

  public LoginServiceFactory(
      LoginModule module,
      Provider<SessionService> sessionProvider,
      Provider<StorageCleaner> storageCleanerProvider) {
    // Null arguments are caught here only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert storageCleanerProvider != null;
    this.storageCleanerProvider = storageCleanerProvider;
  }

  @Override
  public LoginService get() {
    // The session is read before the storage cleaner, matching provideLoginService's parameter
    // order; if either provider throws, the module is never called.
    return Preconditions.checkNotNull(
        module.provideLoginService(sessionProvider.get(), storageCleanerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginService> create(
      LoginModule module,
      Provider<SessionService> sessionProvider,
      Provider<StorageCleaner> storageCleanerProvider) {
    return new LoginServiceFactory(module, sessionProvider, storageCleanerProvider);
  }
}
