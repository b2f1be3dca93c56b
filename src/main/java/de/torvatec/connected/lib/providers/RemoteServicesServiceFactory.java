package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import javax.inject.Provider;

import org.slf4j.Logger;

/**
 * Builds the RemoteServiceApi as a new Remote360Service on every provide(), using the retry count
 * and timeout fetched at that call.
 */
public final class RemoteServicesServiceFactory implements Factory {
  private final Remote360Module2 module;

  private final Provider<RemoteService> networkClient;

  private final Provider<ConditionFactory> serviceConfig;

  private final Provider<AnalyticsTracker> vehicleInfo;

  private final Provider<SchedulerProvider> preferences;

  private final Provider<ValueStore> serviceRegistry;

  private final Provider<ExecutionStore> remote360Client;

  private final Provider<EventBus> timer;

  private final Provider<Logger> logger;

  private final Provider<Integer> retryCount;

  private final Provider<Integer> timeoutMillis;

  public RemoteServicesServiceFactory(
      Remote360Module2 module,
      Provider<RemoteService> networkClient,
      Provider<ConditionFactory> serviceConfig,
      Provider<AnalyticsTracker> vehicleInfo,
      Provider<SchedulerProvider> preferences,
      Provider<ValueStore> serviceRegistry,
      Provider<ExecutionStore> remote360Client,
      Provider<EventBus> timer,
      Provider<Logger> logger,
      Provider<Integer> retryCount,
      Provider<Integer> timeoutMillis) {
    // Assertions run only when enabled. With them off, a null holder is stored and fails at
    // provide().
    assert module != null;
    this.module = module;
    assert networkClient != null;
    this.networkClient = networkClient;
    assert serviceConfig != null;
    this.serviceConfig = serviceConfig;
    assert vehicleInfo != null;
    this.vehicleInfo = vehicleInfo;
    assert preferences != null;
    this.preferences = preferences;
    assert serviceRegistry != null;
    this.serviceRegistry = serviceRegistry;
    assert remote360Client != null;
    this.remote360Client = remote360Client;
    assert timer != null;
    this.timer = timer;
    assert logger != null;
    this.logger = logger;
    assert retryCount != null;
    this.retryCount = retryCount;
    assert timeoutMillis != null;
    this.timeoutMillis = timeoutMillis;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RemoteServiceApi provide() {  
    // retryCount and timeoutMillis hold Integer but the module takes int, so each is unboxed here.
    // A null from either get() throws NullPointerException. Both are int, so swapping them still
    // compiles: the retry count comes first and the timeout in milliseconds second. Values are
    // passed on without range checks, so 0 or negative numbers reach Remote360Service unchanged.
    return Preconditions.checkNotNull(
        module.createRemoteServicesService(networkClient.get(), serviceConfig.get(), vehicleInfo.get(), preferences.get(), serviceRegistry.get(), remote360Client.get(), timer.get(), logger.get(), retryCount.get(), timeoutMillis.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteServiceApi> create(
      Remote360Module2 module, 
      Provider<RemoteService> networkClient, 
      Provider<ConditionFactory> serviceConfig, 
      Provider<AnalyticsTracker> vehicleInfo, 
      Provider<SchedulerProvider> preferences, 
      Provider<ValueStore> serviceRegistry, 
      Provider<ExecutionStore> remote360Client, 
      Provider<EventBus> timer, 
      Provider<Logger> logger, 
      Provider<Integer> retryCount, 
      Provider<Integer> timeoutMillis) {  
    return new RemoteServicesServiceFactory(module, networkClient, serviceConfig, vehicleInfo, preferences, serviceRegistry, remote360Client, timer, logger, retryCount, timeoutMillis);
  }
}
