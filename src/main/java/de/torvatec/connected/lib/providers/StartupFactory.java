/*
 * Supplies StartupState by handing four dependencies to the static
 * StartupModule.createStartupService: a UserSession, a LaunchCounter, a PinStorage and a
 * FirstTimeUseStore, each fetched from its own provider at call time. No module instance is held
 * because that method is static. A null result is turned into a NullPointerException.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.first_time_use.storage.FirstTimeUseStore;
import de.torvatec.connected.lib.pin.storage.PinStorage;
import de.torvatec.connected.lib.startup.launch.LaunchCounter;
import de.torvatec.connected.lib.startup.state.StartupState;
import de.torvatec.connected.lib.usersession.UserSession;
import javax.inject.Provider;

public final class StartupFactory implements Factory<StartupState> {
  private final Provider<UserSession> sessionProvider;

  private final Provider<LaunchCounter> launchCounterProvider;

  private final Provider<PinStorage> pinProvider;

  private final Provider<FirstTimeUseStore> firstTimeUseProvider;

  public StartupFactory(
      Provider<UserSession> sessionProvider,
      Provider<LaunchCounter> launchCounterProvider,
      Provider<PinStorage> pinProvider,
      Provider<FirstTimeUseStore> firstTimeUseProvider) {
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert launchCounterProvider != null;
    this.launchCounterProvider = launchCounterProvider;
    assert pinProvider != null;
    this.pinProvider = pinProvider;
    assert firstTimeUseProvider != null;
    this.firstTimeUseProvider = firstTimeUseProvider;
  }

  @Override
  public StartupState get() {
    // Java evaluates arguments left to right, so the providers are asked in the order session,
    // launch counter, PIN storage, first-time-use store. Nothing here caches the result, so each
    // get() may build a fresh StartupState.
    return Preconditions.checkNotNull(
        StartupModule.createStartupService(
            sessionProvider.get(), launchCounterProvider.get(), pinProvider.get(), firstTimeUseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the factory as Factory<StartupState>, so callers depend only on the interface.
   */
  public static Factory<StartupState> create(
      Provider<UserSession> sessionProvider,
      Provider<LaunchCounter> launchCounterProvider,
      Provider<PinStorage> pinProvider,
      Provider<FirstTimeUseStore> firstTimeUseProvider) {
    return new StartupFactory(sessionProvider, launchCounterProvider, pinProvider, firstTimeUseProvider);
  }
}
