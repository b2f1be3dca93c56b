/*
 * Supplies the SA object from GearWatchModule.provideSamsungAccessory, which takes no inputs. The
 * module is called again on every get.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.samsung.android.sdk.accessory.SA;

public final class SamsungAccessoryFactory implements Factory<SA> {
  private final GearWatchModule module;

  public SamsungAccessoryFactory(GearWatchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SA get() {
    // A null from the module throws NullPointerException instead of being passed on to the
    // injector.
    return Preconditions.checkNotNull(
        module.provideSamsungAccessory(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SA> create(GearWatchModule module) {
    return new SamsungAccessoryFactory(module);
  }
}
