/*
 * Assembles a RemoteServiceExecutor by passing eight injected collaborators to the module's
 * createRemoteServicesManager: the remote service, condition factory, analytics tracker, scheduler
 * provider, notification callback, event bus, value store and charging profile provider. The
 * constructor only stores the providers. The real work happens in create(), which resolves each of
 * them once per call, in parameter order, and refuses a null result. No result is kept, so each
 * get() makes a separate module call with newly requested dependencies.
 */
package de.torvatec.connected.lib.providers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import javax.inject.Provider;

public final class RemoteServiceFactory
  implements Factory<RemoteServiceExecutor>
{
  private final ServiceModule3 module;
  private final Provider<RemoteService> remoteService;
  private final Provider<ConditionFactory> conditionFactory;
  private final Provider<AnalyticsTracker> analyticsTracker;
  private final Provider<SchedulerProvider> schedulerProvider;
  private final Provider<RemoteNotificationCallback> notificationCallback;
  private final Provider<EventBus> eventBus;
  /**
   * ValueStore and RemoteNotificationCallback are the types produced by RemoteAccessFactory and
   * RemoteStatusSourceFactory, but which binding feeds these providers is decided where the
   * factory is constructed.
   */
  private final Provider<ValueStore> valueStore;
  private final Provider<ChargingProfileProvider> chargingProfileProvider;
  
  @Override
  public RemoteServiceExecutor get()
  {
    return create();
  }
  
  public RemoteServiceFactory(ServiceModule3 module, Provider<RemoteService> remoteService, Provider<ConditionFactory> conditionFactory, Provider<AnalyticsTracker> analyticsTracker, Provider<SchedulerProvider> schedulerProvider, Provider<RemoteNotificationCallback> notificationCallback, Provider<EventBus> eventBus, Provider<ValueStore> valueStore, Provider<ChargingProfileProvider> chargingProfileProvider)
  {
    // Assertions only fire with the JVM's -ea flag; without it a null provider is accepted and the
    // failure moves to the first create().
    assert (module != null);
    this.module = module;
    assert (remoteService != null);
    this.remoteService = remoteService;
    assert (conditionFactory != null);
    this.conditionFactory = conditionFactory;
    assert (analyticsTracker != null);
    this.analyticsTracker = analyticsTracker;
    assert (schedulerProvider != null);
    this.schedulerProvider = schedulerProvider;
    assert (notificationCallback != null);
    this.notificationCallback = notificationCallback;
    assert (eventBus != null);
    this.eventBus = eventBus;
    assert (valueStore != null);
    this.valueStore = valueStore;
    assert (chargingProfileProvider != null);
    this.chargingProfileProvider = chargingProfileProvider;
  }
  
  public RemoteServiceExecutor create()
  {
    // Any provider that throws aborts the whole build before createRemoteServicesManager runs, and
    // providers listed after it are not queried; for example, if eventBus fails, valueStore and
    // chargingProfileProvider are never asked.
    return Preconditions.checkNotNull(this.module
      .createRemoteServicesManager(this.remoteService
      .get(), this.conditionFactory
      .get(), this.analyticsTracker
      .get(), this.schedulerProvider
      .get(), this.notificationCallback
      .get(), this.eventBus
      .get(), this.valueStore
      .get(), this.chargingProfileProvider
      .get()), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static counterpart to the constructor, returning the factory typed as Factory so callers
   * depend only on the interface.
   */
  public static Factory<RemoteServiceExecutor> create(ServiceModule3 module, Provider<RemoteService> remoteService, Provider<ConditionFactory> conditionFactory, Provider<AnalyticsTracker> analyticsTracker, Provider<SchedulerProvider> schedulerProvider, Provider<RemoteNotificationCallback> notificationCallback, Provider<EventBus> eventBus, Provider<ValueStore> valueStore, Provider<ChargingProfileProvider> chargingProfileProvider)
  {
    return new RemoteServiceFactory(module, remoteService, conditionFactory, analyticsTracker, schedulerProvider, notificationCallback, eventBus, valueStore, chargingProfileProvider);
  }
}
