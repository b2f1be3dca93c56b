/*
 * Dagger factory for the Discover ServiceRepository. It holds a DiscoverModule instance plus seven
 * providers: application, gateway API, locale source, schedulers, location region and two Strings.
 * On each get() it resolves them and calls module.provideDiscoverService. Because both Strings
 * come as plain Provider<String>, only their position marks their role, in the constructor, in
 * createFactory and in the call inside get().
 */
package de.torvatec.connected.lib.providers;

import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.Factory;
import javax.inject.Provider;

import de.torvatec.connected.lib.ConnectedApplication;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.discover.repository.ServiceRepository;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.location.source.LocationRegionProvider;

public final class DiscoverProvider implements Factory<ServiceRepository> {
  /**
   * The module instance whose provideDiscoverService builds the repository; it is held because
   * that method is not static.
   */
  private final DiscoverModule module;

  private final Provider<ConnectedApplication> appProvider;

  private final Provider<IGatewayApi> gatewayApiProvider;

  private final Provider<LocaleSource> localeSourceProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<LocationRegionProvider> locationRegionProviderProvider;

  /**
   * Both String inputs have the same type. Swapping them still compiles and silently exchanges the
   * two values.
   */
  private final Provider<String> brandProvider;

  /**
   * The second String input, passed last to provideDiscoverService. Only its position tells it
   * apart from brandProvider.
   */
  private final Provider<String> localeProvider;

  public DiscoverProvider(
      DiscoverModule module,
      Provider<ConnectedApplication> appProvider,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LocationRegionProvider> locationRegionProviderProvider,
      Provider<String> brandProvider,
      Provider<String> localeProvider) {
    // The asserts take effect only with assertions enabled, so without them a null argument
    // surfaces later as a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert appProvider != null;
    this.appProvider = appProvider;
    assert gatewayApiProvider != null;
    this.gatewayApiProvider = gatewayApiProvider;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert locationRegionProviderProvider != null;
    this.locationRegionProviderProvider = locationRegionProviderProvider;
    assert brandProvider != null;
    this.brandProvider = brandProvider;
    assert localeProvider != null;
    this.localeProvider = localeProvider;
  }

  @Override
  public ServiceRepository get() {
    // Arguments are evaluated in the listed order, so appProvider is resolved first and
    // localeProvider last. brandProvider.get() must stay before localeProvider.get() to keep each
    // String in its parameter slot.
    ServiceRepository provided =
        module.provideDiscoverService(
            appProvider.get(),
            gatewayApiProvider.get(),
            localeSourceProvider.get(),
            schedulerProvider.get(),
            locationRegionProviderProvider.get(),
            brandProvider.get(),
            localeProvider.get());
    // A null from the module becomes a NullPointerException with this message.
    return checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServiceRepository> createFactory(
      DiscoverModule module,
      Provider<ConnectedApplication> appProvider,
      Provider<IGatewayApi> gatewayApiProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<LocationRegionProvider> locationRegionProviderProvider,
      Provider<String> brandProvider,
      Provider<String> localeProvider) {
    return new DiscoverProvider(
        module,
        appProvider,
        gatewayApiProvider,
        localeSourceProvider,
        schedulerProvider,
        locationRegionProviderProvider,
        brandProvider,
        localeProvider);
  }
}
