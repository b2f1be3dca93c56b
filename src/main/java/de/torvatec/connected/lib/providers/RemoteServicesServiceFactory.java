/*
 * Dagger factory for the RemoteServiceApi. Each provide() reads one value from each of ten
 * providers and forwards them to Remote360Module2.createRemoteServicesService. That method builds
 * a new Remote360Service, and a null result becomes a NullPointerException. The first eight
 * providers carry collaborators. The last two carry Integer values that end up as plain int
 * parameters, so they are unboxed on the way in.
 */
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

public final class RemoteServicesServiceFactory implements Factory {
  private final Remote360Module2 module;

  private final Provider<RemoteService> networkClient;

  private final Provider<ConditionFactory> conditionFactoryProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  private final Provider<ValueStore> valueStoreProvider;

  private final Provider<ExecutionStore> executionStoreProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<Logger> logger;

  /**
   * Its value is unboxed into the minPackages parameter of createRemoteServicesService. A null
   * Integer from this provider throws a NullPointerException during unboxing, before the module
   * method is entered.
   */
  private final Provider<Integer> retryCount;

  /**
   * Unboxed into totalPackages the same way. For example, a provider yielding 5 here and 3 from
   * retryCount reaches Remote360Service as minPackages 3 and totalPackages 5.
   */
  private final Provider<Integer> timeoutMillis;

  public RemoteServicesServiceFactory(
      Remote360Module2 module,
      Provider<RemoteService> networkClient,
      Provider<ConditionFactory> conditionFactoryProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<ValueStore> valueStoreProvider,
      Provider<ExecutionStore> executionStoreProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Logger> logger,
      Provider<Integer> retryCount,
      Provider<Integer> timeoutMillis) {
    // These checks run only with assertions enabled; otherwise nulls are stored as given.
    assert module != null;
    this.module = module;
    assert networkClient != null;
    this.networkClient = networkClient;
    assert conditionFactoryProvider != null;
    this.conditionFactoryProvider = conditionFactoryProvider;
    assert analyticsTrackerProvider != null;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    assert schedulerProvider != null;
    this.schedulerProvider = schedulerProvider;
    assert valueStoreProvider != null;
    this.valueStoreProvider = valueStoreProvider;
    assert executionStoreProvider != null;
    this.executionStoreProvider = executionStoreProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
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
    // The module call takes the network client first and the valueStore fifth. Remote360Module2
    // moves the valueStore to the front when constructing Remote360Service, so this list must
    // follow the module's signature, not the service's.
    return Preconditions.checkNotNull(
        module.createRemoteServicesService(networkClient.get(), conditionFactoryProvider.get(), analyticsTrackerProvider.get(), schedulerProvider.get(), valueStoreProvider.get(), executionStoreProvider.get(), eventBusProvider.get(), logger.get(), retryCount.get(), timeoutMillis.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteServiceApi> create(
      Remote360Module2 module, 
      Provider<RemoteService> networkClient, 
      Provider<ConditionFactory> conditionFactoryProvider, 
      Provider<AnalyticsTracker> analyticsTrackerProvider, 
      Provider<SchedulerProvider> schedulerProvider, 
      Provider<ValueStore> valueStoreProvider, 
      Provider<ExecutionStore> executionStoreProvider, 
      Provider<EventBus> eventBusProvider, 
      Provider<Logger> logger, 
      Provider<Integer> retryCount, 
      Provider<Integer> timeoutMillis) {  
    // Returns a fresh factory on each call, holding the given module and providers.
    return new RemoteServicesServiceFactory(module, networkClient, conditionFactoryProvider, analyticsTrackerProvider, schedulerProvider, valueStoreProvider, executionStoreProvider, eventBusProvider, logger, retryCount, timeoutMillis);
  }
}
