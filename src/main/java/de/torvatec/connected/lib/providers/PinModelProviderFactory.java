/*
 * Supplies a PinLockManager built by the static PinModule.createPinModel from three dependencies:
 * PIN storage, the analytics tracker and an Integer timeout. On every get() it draws one value
 * from each provider, in that order, and a null result is rejected with a NullPointerException
 * carrying the fixed message.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.pin.lock.PinLockManager;
import de.torvatec.connected.lib.pin.storage.PinStorage;

public final class PinModelProviderFactory
    implements dagger.internal.Factory<PinLockManager> {
  private final javax.inject.Provider<PinStorage> pinProvider;
  private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;
  /**
   * Typed only as Integer, and its value reaches createPinModel as pinTimeoutMilliseconds. It must
   * not be swapped with other Integer providers such as PIN length or attempt limit, because the
   * compiler cannot tell them apart.
   */
  private final javax.inject.Provider<Integer> pinTimeoutProvider;

  public PinModelProviderFactory(javax.inject.Provider<PinStorage> pinProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<Integer> pinTimeoutProvider) {
    assert pinProvider != null;
    this.pinProvider = pinProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert pinTimeoutProvider != null;
    this.pinTimeoutProvider = pinTimeoutProvider;
  }

  @Override
  public PinLockManager get() {
    return providePinModel();
  }

  /**
   * Returns a new PinLockManager on each call, since PinModule constructs one every time.
   */
  public PinLockManager providePinModel() {
    return dagger.internal.Preconditions.checkNotNull(
        PinModule.createPinModel(pinProvider.get(), analyticsTrackerProvider.get(), pinTimeoutProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PinLockManager> createPinModelProvider(
      javax.inject.Provider<PinStorage> pinProvider,
      javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider,
      javax.inject.Provider<Integer> pinTimeoutProvider) {
    return new PinModelProviderFactory(pinProvider, analyticsTrackerProvider, pinTimeoutProvider);
  }
}
