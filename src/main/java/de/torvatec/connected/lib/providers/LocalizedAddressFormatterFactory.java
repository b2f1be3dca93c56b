/*
 * Supplies a DealerFactory by fetching a TimeProvider and an AddressFormatter and passing them to
 * DestinationsModule2.createDealerFactory. Both providers are queried on every get(), so each
 * dealer factory is freshly built with the current formatter.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.core.AddressFormatter;
import de.torvatec.connected.lib.destinations.core.dealers.DealerFactory;
import javax.inject.Provider;

public final class LocalizedAddressFormatterFactory implements Factory<DealerFactory> {
  /**
   * Held first here because createDealerFactory takes the time provider before the formatter.
   */
  private final Provider<TimeProvider> timeProvider;

  private final Provider<AddressFormatter> formatterProvider;

  @Override
  public DealerFactory get() {
    return provideLocalizedAddressFormatter();
  }

  public LocalizedAddressFormatterFactory(Provider<TimeProvider> timeProvider,
      Provider<AddressFormatter> formatterProvider) {
    assert timeProvider != null;
    this.timeProvider = timeProvider;
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
  }

  /**
   * Builds a DealerDestinationFactory through the module; a null result throws a
   * NullPointerException carrying the message below.
   */
  public DealerFactory provideLocalizedAddressFormatter() {
    return Preconditions.checkNotNull(
        DestinationsModule2.createDealerFactory(
            timeProvider.get(),
            formatterProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DealerFactory> createLocalizedAddressFormatterFactory(
      Provider<TimeProvider> timeProvider,
      Provider<AddressFormatter> formatterProvider) {
    return new LocalizedAddressFormatterFactory(timeProvider, formatterProvider);
  }
}
