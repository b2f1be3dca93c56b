/*
 * Supplies the maximum number of PIN attempts as a boxed Integer. It reads the value from Android
 * resources through PinModule.getPinMaxAttempts, taking the Resources from its provider on each
 * get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

public final class PinMaxAttemptsProviderFactory
    implements dagger.internal.Factory<Integer> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  public PinMaxAttemptsProviderFactory(javax.inject.Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    return providePinMaxAttempts();
  }

  /**
   * The boxed resource integer is never null, so the check cannot throw. An id with no value
   * throws Resources.NotFoundException from getInteger instead.
   */
  public Integer providePinMaxAttempts() {
    return dagger.internal.Preconditions.checkNotNull(
        PinModule.getPinMaxAttempts(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Integer> createPinMaxAttemptsProvider(
      javax.inject.Provider<Resources> resourcesProvider) {
    return new PinMaxAttemptsProviderFactory(resourcesProvider);
  }
}
