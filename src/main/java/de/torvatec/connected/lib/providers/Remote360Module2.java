package de.torvatec.connected.lib.providers;

import android.content.res.AssetManager;

import com.torvatec.crypto.BmwCrypto;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.e.LoginStatus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote360.cache2.AddressCache;
import de.torvatec.connected.lib.remote360.cache2.AddressProvider;
import de.torvatec.connected.lib.remote360.cache2.EgoModelDownloader;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.remote360.logic.CryptoLibrary;
import de.torvatec.connected.lib.remote360.logic.DefaultCryptoLibrary;
import de.torvatec.connected.lib.remote360.logic.Remote360Logic;
import de.torvatec.connected.lib.remote360.logic.Remote360OpenGlCompatibilityCheck;
import de.torvatec.connected.lib.remote360.cache.ExecutionFileStore;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.Remote360ExecutionManager;
import de.torvatec.connected.lib.remote_services.execution.RemoteExecutionManager;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.services.Remote360Service;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceApi;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Plain factory methods that keep no state. Every method below builds a new object on each call,
 * so sharing one instance is up to the caller.
 */
public class Remote360Module2 {

  public ExecutionStore createRemote360Client(final CryptoLibrary logicDispatcher, final File cacheDir, final Logger logger,
      final AssetManager assetManager, PreferenceStore storeProvider, final LocaleSource localeSource){

    return new ExecutionFileStore(logicDispatcher, cacheDir, logger, assetManager, storeProvider, localeSource);
  }


  public RemoteServiceApi createRemoteServicesService(final RemoteService remoteService, final ConditionFactory serviceConfig, final AnalyticsTracker vehicleInfo, final SchedulerProvider preferences, final ValueStore serviceRegistry, final ExecutionStore remote360Client, final EventBus timer, final Logger logger, final int maxRetries, int retryTimeoutInMs){
    // The registry moves to the first constructor argument, and the others keep this method's
    // order. maxRetries and retryTimeoutInMs are passed through without range checks.
    return new Remote360Service(serviceRegistry, remoteService, serviceConfig, vehicleInfo, preferences, remote360Client, timer, logger, maxRetries, retryTimeoutInMs);
  }


  public Logger provideLogger(){
    // Every component fed by this logger writes under the one name "remote360", so level settings
    // for that name cover all of them.
    return LoggerFactory.getLogger("remote360");
  }

  public CryptoLibrary provideRemote360Logic(){
    // Each call wraps a fresh crypto instance, so two callers share one only if they share the
    // result.
    return new DefaultCryptoLibrary(new BmwCrypto());
  }

  public Remote360Logic provideLogicDispatcher() {
    return new Remote360OpenGlCompatibilityCheck();
  }

  public RemoteExecutionManager createRemoteServicesClient(final RemoteServiceApi servicesService, final LoginStatus vehicleDispatcher, final EventBus helper, final SchedulerProvider preferences, final Logger logger, final LocaleSource settings, final ExecutionStore remote360Client, final AddressProvider remote360Receiver,
                                                          final AnalyticsTracker vehicleInfo){
    // Arguments keep this method's parameter order exactly.
    return new Remote360ExecutionManager(servicesService, vehicleDispatcher, helper, preferences, logger, settings, remote360Client, remote360Receiver, vehicleInfo);
  }

  public EgoModelManager createRemote360Sender(final RemoteService networkClient, final ExecutionStore remote360Client, final Logger logger){
    return new EgoModelDownloader(networkClient, remote360Client, logger);
  }

  public AddressProvider createRemote360Receiver(final ExecutionStore remote360Client, final Geocoder2 storage, final Logger logger){
    return new AddressCache(remote360Client, storage, logger);
  }


}
