/*
 * Supplies the PIN screen timeout as a boxed Integer. It reads the resource through
 * PinModule.getPinScreenTimeout, using the Resources from its provider.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

public final class PinTimeoutProviderFactory implements dagger.internal.Factory<Integer> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  public PinTimeoutProviderFactory(javax.inject.Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    return providePinTimeout();
  }

  /**
   * createPinModel receives this value as pinTimeoutMilliseconds. The boxed resource value is
   * never null, so the check cannot throw.
   */
  public Integer providePinTimeout() {
    return dagger.internal.Preconditions.checkNotNull(
        PinModule.getPinScreenTimeout(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Integer> createPinTimeoutProvider(
      javax.inject.Provider<Resources> resourcesProvider) {
    return new PinTimeoutProviderFactory(resourcesProvider);
  }
}
