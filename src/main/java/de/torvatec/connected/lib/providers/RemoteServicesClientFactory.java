/*
 * Dagger factory for the RemoteExecutionManager. Each provide() reads once from each of its nine
 * providers, in declared order. It passes the values to
 * Remote360Module2.createRemoteServicesClient, which wraps them in a new
 * Remote360ExecutionManager, and null-checks the result. Two inputs, the RemoteServiceApi and the
 * AddressProvider, are types that Remote360Module2 also builds, and both of those builders take an
 * ExecutionStore. This factory also passes an ExecutionStore in separately.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import javax.inject.Provider;

import org.slf4j.Logger;

public final class RemoteServicesClientFactory implements Factory {
  private final Remote360Module2 module;

  /**
   * Provides the RemoteServiceApi, the first argument to createRemoteServicesClient.
   */
  private final Provider<RemoteServiceApi> remoteServiceApiProvider;

  private final Provider<LoginStatus> loginStatusProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<Logger> logger;

  private final Provider<LocaleSource> localeSourceProvider;

  private final Provider<ExecutionStore> executionStoreProvider;

  private final Provider<AddressProvider> addressProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public RemoteServicesClientFactory(
      Remote360Module2 module,
      Provider<RemoteServiceApi> remoteServiceApiProvider,
      Provider<LoginStatus> loginStatusProvider,
      Provider<EventBus> eventBusProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<Logger> logger,
      Provider<LocaleSource> localeSourceProvider,
      Provider<ExecutionStore> executionStoreProvider,
      Provider<AddressProvider> addressProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    // Assertion-only checks: with assertions off, a null provider is kept and breaks the first
    // provide() call.
    assert module != null;
    this.module = module;
    assert remoteServiceApiProvider != null;
    this.remoteServiceApiProvider = remoteServiceApiProvider;
    assert loginStatusProvider != null;
    this.loginStatusProvider = loginStatusProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert logger != null;
    this.logger = logger;
    assert localeSourceProvider != null;
    this.localeSourceProvider = localeSourceProvider;
    assert executionStoreProvider != null;
    this.executionStoreProvider = executionStoreProvider;
    assert addressProvider != null;
    this.addressProvider = addressProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RemoteExecutionManager provide() {  
    // The nine get() calls run left to right, so remoteServiceApiProvider is asked first and
    // analyticsTrackerProvider last. If an earlier provider throws, the later ones and the module
    // method never run.
    return Preconditions.checkNotNull(
        module.createRemoteServicesClient(remoteServiceApiProvider.get(), loginStatusProvider.get(), eventBusProvider.get(), schedulerProvider.get(), logger.get(), localeSourceProvider.get(), executionStoreProvider.get(), addressProvider.get(), analyticsTrackerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static convenience creator; it adds no checks beyond those in the constructor.
   */
  public static Factory<RemoteExecutionManager> create(
      Remote360Module2 module, 
      Provider<RemoteServiceApi> remoteServiceApiProvider, 
      Provider<LoginStatus> loginStatusProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<Logger> logger, 
      Provider<LocaleSource> localeSourceProvider, 
      Provider<ExecutionStore> executionStoreProvider, 
      Provider<AddressProvider> addressProvider, 
      Provider<AnalyticsTracker> analyticsTrackerProvider) {  
    return new RemoteServicesClientFactory(module, remoteServiceApiProvider, loginStatusProvider, eventBusProvider, schedulerProvider, logger, localeSourceProvider, executionStoreProvider, addressProvider, analyticsTrackerProvider);
  }
}
