/*
 * Creates the remote-360 objects: a crypto library, a logger, a compatibility check, a file-backed
 * ExecutionStore, and the services built on it. Methods feed one another through their types. The
 * ExecutionStore is a parameter of the service, execution-manager, sender and receiver builders.
 * The AddressProvider and RemoteServiceApi both go into createRemoteServicesClient. The module
 * keeps no fields, and apart from the logger every method constructs new objects per call.
 */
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

public class Remote360Module2 {

  /**
   * The six arguments reach ExecutionFileStore unchanged and in the same order, with no null
   * checks.
   */
  public ExecutionStore createRemote360Client(final CryptoLibrary cryptoLibrary, final File cacheDir, final Logger logger,
      final AssetManager assetManager, PreferenceStore preferenceStore, final LocaleSource localeSource){

    return new ExecutionFileStore(cryptoLibrary, cacheDir, logger, assetManager, preferenceStore, localeSource);
  }


  public RemoteServiceApi createRemoteServicesService(final RemoteService remoteService, final ConditionFactory conditionFactory, final AnalyticsTracker analyticsTracker, final SchedulerProvider schedulerProvider, final ValueStore valueStore, final ExecutionStore executionStore, final EventBus eventBus, final Logger logger, final int minPackages, int totalPackages){
    // The valueStore moves to the first constructor argument, and the others keep this method's
    // order. minPackages and totalPackages are passed through without range checks.
    return new Remote360Service(valueStore, remoteService, conditionFactory, analyticsTracker, schedulerProvider, executionStore, eventBus, logger, minPackages, totalPackages);
  }


  /**
   * Every call asks SLF4J for the same name, so all components fed by this method log under
   * "remote360".
   */
  public Logger provideLogger(){
    return LoggerFactory.getLogger("remote360");
  }

  /**
   * Wraps a newly created crypto engine in DefaultCryptoLibrary. Each call creates both objects
   * anew, so no crypto state is shared between callers through this method.
   */
  public CryptoLibrary provideRemote360Logic(){
    return new DefaultCryptoLibrary(new BmwCrypto());
  }

  /**
   * Takes no arguments, so the returned check depends on nothing supplied by this module.
   */
  public Remote360Logic provideLogicDispatcher() {
    return new Remote360OpenGlCompatibilityCheck();
  }

  /**
   * All nine arguments are forwarded to Remote360ExecutionManager in declared order, without
   * checks.
   */
  public RemoteExecutionManager createRemoteServicesClient(final RemoteServiceApi remoteServiceApi, final LoginStatus loginStatus, final EventBus eventBus, final SchedulerProvider schedulerProvider, final Logger logger, final LocaleSource localeSource, final ExecutionStore executionStore, final AddressProvider addressProvider,
                                                          final AnalyticsTracker analyticsTracker){
    return new Remote360ExecutionManager(remoteServiceApi, loginStatus, eventBus, schedulerProvider, logger, localeSource, executionStore, addressProvider, analyticsTracker);
  }

  /**
   * The sender builds an EgoModelDownloader on the remote service, the shared ExecutionStore type
   * and the logger.
   */
  public EgoModelManager createRemote360Sender(final RemoteService remoteService, final ExecutionStore executionStore, final Logger logger){
    return new EgoModelDownloader(remoteService, executionStore, logger);
  }

  /**
   * Combines the ExecutionStore with a Geocoder2 into an AddressCache. createRemoteServicesClient
   * accepts this type as its AddressProvider.
   */
  public AddressProvider createRemote360Receiver(final ExecutionStore executionStore, final Geocoder2 geocoder, final Logger logger){
    return new AddressCache(executionStore, geocoder, logger);
  }


}
