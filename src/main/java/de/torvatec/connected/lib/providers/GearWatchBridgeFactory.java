/*
 * Supplies a GearWatchBridge by calling GearWatchModule.provideGearWatchConnector, which takes no
 * inputs. The constructor and create build the same factory.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.gear_watch.bridge.GearWatchBridge;

public final class GearWatchBridgeFactory implements Factory<GearWatchBridge> {
  private final GearWatchModule module;

  public GearWatchBridgeFactory(GearWatchModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public GearWatchBridge get() {
    // The module is called again on every get and nothing is cached here. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideGearWatchConnector(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GearWatchBridge> create(GearWatchModule module) {
    return new GearWatchBridgeFactory(module);
  }
}
