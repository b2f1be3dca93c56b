package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import e.a.a_2;

import org.slf4j.Logger;

/**
 * Builds the RemoteServiceApi as a new Remote360Service on every provide(), using the retry count
 * and timeout fetched at that call.
 */
public final class RemoteServicesServiceFactory implements b_2 {
  private final Remote360Module2 module;

  private final a_2<RemoteService> networkClient;

  private final a_2<ConditionFactory> serviceConfig;

  private final a_2<AnalyticsTracker> vehicleInfo;

  private final a_2<SchedulerProvider> preferences;

  private final a_2<ValueStore> serviceRegistry;

  private final a_2<ExecutionStore> remote360Client;

  private final a_2<EventBus> timer;

  private final a_2<Logger> logger;

  private final a_2<Integer> retryCount;

  private final a_2<Integer> timeoutMillis;

  public RemoteServicesServiceFactory(
      Remote360Module2 module,
      a_2<RemoteService> networkClient,
      a_2<ConditionFactory> serviceConfig,
      a_2<AnalyticsTracker> vehicleInfo,
      a_2<SchedulerProvider> preferences,
      a_2<ValueStore> serviceRegistry,
      a_2<ExecutionStore> remote360Client,
      a_2<EventBus> timer,
      a_2<Logger> logger,
      a_2<Integer> retryCount,
      a_2<Integer> timeoutMillis) {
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
    return d_2.a(
        module.createRemoteServicesService(networkClient.get(), serviceConfig.get(), vehicleInfo.get(), preferences.get(), serviceRegistry.get(), remote360Client.get(), timer.get(), logger.get(), retryCount.get(), timeoutMillis.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<RemoteServiceApi> create(
      Remote360Module2 module, 
      a_2<RemoteService> networkClient, 
      a_2<ConditionFactory> serviceConfig, 
      a_2<AnalyticsTracker> vehicleInfo, 
      a_2<SchedulerProvider> preferences, 
      a_2<ValueStore> serviceRegistry, 
      a_2<ExecutionStore> remote360Client, 
      a_2<EventBus> timer, 
      a_2<Logger> logger, 
      a_2<Integer> retryCount, 
      a_2<Integer> timeoutMillis) {  
    return new RemoteServicesServiceFactory(module, networkClient, serviceConfig, vehicleInfo, preferences, serviceRegistry, remote360Client, timer, logger, retryCount, timeoutMillis);
  }
}
