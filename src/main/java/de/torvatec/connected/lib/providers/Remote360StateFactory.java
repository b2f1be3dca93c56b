/*
 * Dagger factory that produces an ExecutionListViewModel from
 * Remote360ControllerModule.createRemote360Controller. It holds the module plus seven providers.
 * Each provide() pulls one value from every provider in field order and passes them straight to
 * the module, so nothing is cached between calls. The result goes through
 * Preconditions.checkNotNull, which turns a null into a NullPointerException with the fixed
 * message. The static create only forwards its arguments to the constructor.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.view3d.ExecutionListViewModel;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import javax.inject.Provider;

import org.slf4j.Logger;

public final class Remote360StateFactory implements Factory {
  /**
   * Its createRemote360Controller does the construction; this factory adds only the null check on
   * the result.
   */
  private final Remote360ControllerModule module;

  /**
   * Written fully qualified because the file does not import CompositeSubscription. Its value
   * becomes the module's first argument.
   */
  private final Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<VehicleRepository> vehicleRepositoryProvider;

  private final Provider<ExecutionStore> executionStoreProvider;

  private final Provider<RemoteExecutionManager> remoteExecutionManagerProvider;

  private final Provider<LocaleSource> localeSourceProvider;

  private final Provider<AddressProvider> addressProvider;

  private final Provider<Logger> logger;

  public Remote360StateFactory(
      Remote360ControllerModule module,
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider,
      Provider<VehicleRepository> vehicleRepositoryProvider,
      Provider<ExecutionStore> executionStoreProvider,
      Provider<RemoteExecutionManager> remoteExecutionManagerProvider,
      Provider<LocaleSource> localeSourceProvider,
      Provider<AddressProvider> addressProvider,
      Provider<Logger> logger) {
    // All eight asserts are skipped unless the JVM enables assertions. In that case a null
    // argument is stored and fails only when provide() dereferences it.
    assert module != null;
    this.module = module;
    assert compositeSubscriptionProvider != null;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    assert vehicleRepositoryProvider != null;
    this.vehicleRepositoryProvider = vehicleRepositoryProvider;
    assert executionStoreProvider != null;
    this.executionStoreProvider = executionStoreProvider;
    assert remoteExecutionManagerProvider != null;
    this.remoteExecutionManagerProvider = remoteExecutionManagerProvider;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
    assert addressProvider != null;
    this.addressProvider = addressProvider;
    assert logger != null;
    this.logger = logger;
  }

  @Override
  public Object get() {
    return provide();
  }

  public ExecutionListViewModel provide() {  
    // The module receives its arguments positionally: subscription, vehicle repository, execution
    // store, execution manager, locale source, address provider, then logger.
    return Preconditions.checkNotNull(
        module.createRemote360Controller(compositeSubscriptionProvider.get(), vehicleRepositoryProvider.get(), executionStoreProvider.get(), remoteExecutionManagerProvider.get(), localeSourceProvider.get(), addressProvider.get(), logger.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExecutionListViewModel> create(
      Remote360ControllerModule module, 
      Provider<rx.subscriptions.CompositeSubscription> compositeSubscriptionProvider, 
      Provider<VehicleRepository> vehicleRepositoryProvider, 
      Provider<ExecutionStore> executionStoreProvider, 
      Provider<RemoteExecutionManager> remoteExecutionManagerProvider, 
      Provider<LocaleSource> localeSourceProvider, 
      Provider<AddressProvider> addressProvider, 
      Provider<Logger> logger) {  
    // Builds a fresh factory per call; each keeps only references to the given module and
    // providers.
    return new Remote360StateFactory(module, compositeSubscriptionProvider, vehicleRepositoryProvider, executionStoreProvider, remoteExecutionManagerProvider, localeSourceProvider, addressProvider, logger);
  }
}
