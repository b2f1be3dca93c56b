/*
 * Supplies a ChargingStationFactory on demand by pulling a formatter and a TimeProvider from two
 * injected providers and passing them to DestinationsModule2.createAddressSearchHelper. Nothing is
 * cached, so each get() asks both providers again and returns a newly built object.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.core.AddressFormatter;
import de.torvatec.connected.lib.destinations.core.chargingstations.ChargingStationFactory;
import javax.inject.Provider;

/**
 * Builds the charging station factory from a formatter and a TimeProvider.
 */
public final class AddressSearchHelperFactory implements Factory<ChargingStationFactory> {
  /**
   * The formatter supplied here is the kind that AddressFormatterFactory produces, so it follows
   * the same resource flag.
   */
  private final Provider<AddressFormatter> formatterProvider;

  private final Provider<TimeProvider> timeProvider;

  @Override
  public ChargingStationFactory get() {
    return provideAddressSearchHelper();
  }

  public AddressSearchHelperFactory(Provider<AddressFormatter> formatterProvider,
      Provider<TimeProvider> timeProvider) {
    assert formatterProvider != null;
    this.formatterProvider = formatterProvider;
    assert timeProvider != null;
    this.timeProvider = timeProvider;
  }

  /**
   * Arguments go formatter first, then time provider, matching the static method's parameter
   * order; a null result becomes a NullPointerException with the message below.
   */
  public ChargingStationFactory provideAddressSearchHelper() {
    return Preconditions.checkNotNull(
        DestinationsModule2.createAddressSearchHelper(
            formatterProvider.get(),
            timeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChargingStationFactory> createAddressSearchHelperFactory(
      Provider<AddressFormatter> formatterProvider,
      Provider<TimeProvider> timeProvider) {
    return new AddressSearchHelperFactory(formatterProvider, timeProvider);
  }
}
