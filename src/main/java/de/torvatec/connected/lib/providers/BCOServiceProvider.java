/*
 * Hands out an AddressFormatter, whatever the class and method names say: provideBCOService()
 * takes it from the module's provideHelper() and throws a NullPointerException carrying the
 * message below if that is null.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.common.addresses.AddressFormatter;

/**
 * Factory for {@link AddressFormatter} instances
 */

public final class BCOServiceProvider implements Factory<AddressFormatter> {
  private final BcoServicesModule module;

  @Override public AddressFormatter get() {
    return provideBCOService();
  }

  public BCOServiceProvider(BcoServicesModule module) {
    // Checked only when Java assertions are enabled; otherwise a null module passes here and get()
    // fails later with a NullPointerException.
    assert module != null;
    this.module = module;
  }

  public AddressFormatter provideBCOService() {
    return Preconditions.checkNotNull(
        module.provideHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressFormatter> create(BcoServicesModule module) {
    return new BCOServiceProvider(module);
  }
}
