package de.torvatec.connected.lib.providers;

import app.injection.b_2;
import app.injection.d_2;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;
import e.a.a_2;

import org.slf4j.Logger;

/**
 * Builds the RemoteExecutionManager as a new Remote360ExecutionManager on every provide(). The
 * module keeps no instance, so two calls give two managers, each holding the dependencies fetched
 * at that moment.
 */
public final class RemoteServicesClientFactory implements b_2 {
  private final Remote360Module2 module;

  private final a_2<RemoteServiceApi> remoteServicesService;

  private final a_2<LoginStatus> dispatcher;

  private final a_2<EventBus> helper;

  private final a_2<SchedulerProvider> preferences;

  private final a_2<Logger> logger;

  private final a_2<LocaleSource> settings;

  private final a_2<ExecutionStore> remote360Client;

  private final a_2<AddressProvider> remote360Receiver;

  private final a_2<AnalyticsTracker> vehicleInfo;

  public RemoteServicesClientFactory(
      Remote360Module2 module,
      a_2<RemoteServiceApi> remoteServicesService,
      a_2<LoginStatus> dispatcher,
      a_2<EventBus> helper,
      a_2<SchedulerProvider> preferences,
      a_2<Logger> logger,
      a_2<LocaleSource> settings,
      a_2<ExecutionStore> remote360Client,
      a_2<AddressProvider> remote360Receiver,
      a_2<AnalyticsTracker> vehicleInfo) {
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
    return d_2.a(
        module.createRemoteServicesClient(remoteServicesService.get(), dispatcher.get(), helper.get(), preferences.get(), logger.get(), settings.get(), remote360Client.get(), remote360Receiver.get(), vehicleInfo.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static b_2<RemoteExecutionManager> create(
      Remote360Module2 module, 
      a_2<RemoteServiceApi> remoteServicesService, 
      a_2<LoginStatus> dispatcher, 
      a_2<EventBus> helper, 
      a_2<SchedulerProvider> preferences, 
      a_2<Logger> logger, 
      a_2<LocaleSource> settings, 
      a_2<ExecutionStore> remote360Client, 
      a_2<AddressProvider> remote360Receiver, 
      a_2<AnalyticsTracker> vehicleInfo) {  
    return new RemoteServicesClientFactory(module, remoteServicesService, dispatcher, helper, preferences, logger, settings, remote360Client, remote360Receiver, vehicleInfo);
  }
}
