/*
 * Supplies a PinLockController. It fetches a PinLockManager from its provider and passes it to the
 * static PinModule.createPinController, which wraps it in a new PinLockControllerImpl.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.pin.lock.PinLockController;
import de.torvatec.connected.lib.pin.lock.PinLockManager;

public final class PinControllerProviderFactory
    implements dagger.internal.Factory<PinLockController> {
  private final javax.inject.Provider<PinLockManager> pinModelProvider;

  public PinControllerProviderFactory(javax.inject.Provider<PinLockManager> pinModelProvider) {
    assert pinModelProvider != null;
    this.pinModelProvider = pinModelProvider;
  }

  @Override
  public PinLockController get() {
    return providePinController();
  }

  /**
   * Each call builds a new controller around whatever manager pinModelProvider returns at that
   * moment. Whether controllers share one manager depends on that provider, not on this class.
   */
  public PinLockController providePinController() {
    return dagger.internal.Preconditions.checkNotNull(
        PinModule.createPinController(pinModelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PinLockController> createPinControllerProvider(
      javax.inject.Provider<PinLockManager> pinModelProvider) {
    return new PinControllerProviderFactory(pinModelProvider);
  }
}
