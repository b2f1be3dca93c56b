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

/**
 * Builds the RemoteExecutionManager as a new Remote360ExecutionManager on every provide(). The
 * module keeps no instance, so two calls give two managers, each holding the dependencies fetched
 * at that moment.
 */
public final class RemoteServicesClientFactory implements Factory {
  private final Remote360Module2 module;

  private final Provider<RemoteServiceApi> remoteServicesService;

  private final Provider<LoginStatus> dispatcher;

  private final Provider<EventBus> helper;

  private final Provider<SchedulerProvider> preferences;

  private final Provider<Logger> logger;

  private final Provider<LocaleSource> settings;

  private final Provider<ExecutionStore> remote360Client;

  private final Provider<AddressProvider> remote360Receiver;

  private final Provider<AnalyticsTracker> vehicleInfo;

  public RemoteServicesClientFactory(
      Remote360Module2 module,
      Provider<RemoteServiceApi> remoteServicesService,
      Provider<LoginStatus> dispatcher,
      Provider<EventBus> helper,
      Provider<SchedulerProvider> preferences,
      Provider<Logger> logger,
      Provider<LocaleSource> settings,
      Provider<ExecutionStore> remote360Client,
      Provider<AddressProvider> remote360Receiver,
      Provider<AnalyticsTracker> vehicleInfo) {
    // Assertions are checked only when enabled. Otherwise a null holder is stored and fails at
    // provide(), not here.
    assert module != null;
    this.module = module;
    assert remoteServicesService != null;
    this.remoteServicesService = remoteServicesService;
    assert dispatcher != null;
    this.dispatcher = dispatcher;
    assert helper != null;
    this.helper = helper;
    assert preferences != null;
    this.preferences = preferences;
    assert logger != null;
    this.logger = logger;
    assert settings != null;
    this.settings = settings;
    assert remote360Client != null;
    this.remote360Client = remote360Client;
    assert remote360Receiver != null;
    this.remote360Receiver = remote360Receiver;
    assert vehicleInfo != null;
    this.vehicleInfo = vehicleInfo;
  }

  @Override
  public Object get() {
    return provide();
  }

  public RemoteExecutionManager provide() {  
    // The nine get() calls run left to right before the module call, so a failing dependency stops
    // the rest. All nine types differ, so the compiler rejects a swapped argument. The holder
    // names do not match the module's parameter names.
    return Preconditions.checkNotNull(
        module.createRemoteServicesClient(remoteServicesService.get(), dispatcher.get(), helper.get(), preferences.get(), logger.get(), settings.get(), remote360Client.get(), remote360Receiver.get(), vehicleInfo.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoteExecutionManager> create(
      Remote360Module2 module, 
      Provider<RemoteServiceApi> remoteServicesService, 
      Provider<LoginStatus> dispatcher, 
      Provider<EventBus> helper, 
      Provider<SchedulerProvider> preferences, 
      Provider<Logger> logger, 
      Provider<LocaleSource> settings, 
      Provider<ExecutionStore> remote360Client, 
      Provider<AddressProvider> remote360Receiver, 
      Provider<AnalyticsTracker> vehicleInfo) {  
    return new RemoteServicesClientFactory(module, remoteServicesService, dispatcher, helper, preferences, logger, settings, remote360Client, remote360Receiver, vehicleInfo);
  }
}
