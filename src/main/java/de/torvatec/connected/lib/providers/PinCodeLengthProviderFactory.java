/*
 * Supplies the PIN code length as a boxed Integer. It reads the value from Android resources
 * through PinModule.getPinCodeLength, taking the Resources from its provider on each get().
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

public final class PinCodeLengthProviderFactory
    implements dagger.internal.Factory<Integer> {
  private final javax.inject.Provider<Resources> resourcesProvider;

  public PinCodeLengthProviderFactory(javax.inject.Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public Integer get() {
    return providePinCodeLength();
  }

  /**
   * Resources.getInteger returns a primitive that is then boxed, so the null check never fires. An
   * id with no value throws Resources.NotFoundException instead.
   */
  public Integer providePinCodeLength() {
    return dagger.internal.Preconditions.checkNotNull(
        PinModule.getPinCodeLength(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Integer> createPinCodeLengthProvider(
      javax.inject.Provider<Resources> resourcesProvider) {
    return new PinCodeLengthProviderFactory(resourcesProvider);
  }
}
