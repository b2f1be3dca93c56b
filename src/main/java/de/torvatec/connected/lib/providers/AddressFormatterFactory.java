/*
 * Supplies an AddressFormatter on demand: each get() reads Resources from the injected provider
 * and hands them to DestinationsModule2.createAddressFormatter, so every call builds a new
 * formatter chosen by a boolean resource.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.destinations.core.AddressFormatter;
import javax.inject.Provider;

public final class AddressFormatterFactory implements Factory<AddressFormatter> {
  private final Provider<Resources> resourcesProvider;

  @Override
  public AddressFormatter get() {
    return provideAddressFormatter();
  }

  public AddressFormatterFactory(Provider<Resources> resourcesProvider) {
    assert resourcesProvider != null;
    this.resourcesProvider = resourcesProvider;
  }

  /**
   * A null result from the module method makes checkNotNull throw a NullPointerException carrying
   * the message below, instead of returning null to the caller.
   */
  public AddressFormatter provideAddressFormatter() {
    return Preconditions.checkNotNull(
        DestinationsModule2.createAddressFormatter(resourcesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddressFormatter> createAddressFormatterFactory(
      Provider<Resources> resourcesProvider) {
    return new AddressFormatterFactory(resourcesProvider);
  }
}
