/*
 * Holds the construction logic behind the provider factories in this package. Most methods build a
 * new concrete implementation with new. Three read an integer from Android resources, one returns
 * TimeOfDayFactory's static instance, and buildRemoteRequest delegates to the factory it is given.
 * The class has no fields, so each method depends only on its arguments. Results connect by type:
 * createRemoteRequestBuilder's factory fits buildRemoteRequest, whose CertificateSource fits
 * createRemoteClient, whose client fits createRemoteApi, whose RemoteService is taken by
 * createRemoteServicesManager and createVehicleServices.
 */
package de.torvatec.connected.lib.providers;

import android.content.Context;
import android.content.res.Resources;

import com.torvatec.remote.RemoteVehicleApi;
import com.torvatec.remote.RemoteVehicleClient;
import com.torvatec.remote.remoteCommunication.b.b.TimeOfDayFactory;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.oauth.AuthInterceptor;
import de.torvatec.connected.lib.cararea.services.RemoteCommandRunner;
import de.torvatec.connected.lib.cararea.services.RemoteCommandService;
import de.torvatec.connected.lib.cararea.services.SecurityStatusChecker;
import de.torvatec.connected.lib.cararea.services.SecurityStatusSource;
import de.torvatec.connected.lib.cararea.services.TimeWindowProvider;
import de.torvatec.connected.lib.cararea.services.TimeWindowResolver;
import de.torvatec.connected.lib.common.util.VehicleCapabilities;
import de.torvatec.connected.lib.common.d.EventBus;
import de.torvatec.connected.lib.common.notification.NotificationSender;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_history.store.HistoryStore;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.remote_history.backend.BackendHistoryHider;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.DefaultChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactory;
import de.torvatec.connected.lib.remote_services.execution.ConditionFactoryImpl;
import de.torvatec.connected.lib.remote_services.execution.ValueStore;
import de.torvatec.connected.lib.remote_services.execution.ValueStoreImpl;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationCallback;
import de.torvatec.connected.lib.remote_services.notification.RemoteNotificationPresenter;
import de.torvatec.connected.lib.remote_services.model.DefaultSecretKnowledgeFactory;
import de.torvatec.connected.lib.remote_services.model.SecretKnowledgeFactory;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceExecutor;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceManager;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceStatusSource;
import de.torvatec.connected.lib.remote_services.services.SecretKnowledgeHandler;
import de.torvatec.connected.lib.remote.RemoteService;
import de.torvatec.connected.lib.remote.RemoteServiceImpl;
import de.torvatec.connected.lib.remote.model.CertificateChainFactory;
import de.torvatec.connected.lib.remote.model.CertificateSource;
import de.torvatec.connected.lib.remote.model.CertificateSourceFactory;
import de.torvatec.connected.lib.vehicle.services.ChargingProfileProvider;
import de.torvatec.connected.lib.vehicle.services.ExecutionListProvider;
import de.torvatec.connected.lib.vehicle.services.RemoteExecutionListService;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;

import java.util.Collections;

/**
 * Provides the remote service dependencies and the resource-based limits.
 **/
public class ServiceModule3 {

  /**
   * Reads the resource on every call and caches nothing. Resources.getInteger throws
   * Resources.NotFoundException if the id cannot be resolved.
   */
  public int getRemoteHistoryMaxCount(Resources resources) {
    return resources.getInteger(R.integer.REMOTE_HISTORY_ITEMS_MAX_COUNT);
  }

  /**
   * A new checker on each call, so callers never share one through this method.
   */
  public SecurityStatusSource createCarAreaDetails() {
    return new SecurityStatusChecker();
  }

  /**
   * Returns a fresh TimeWindowResolver on each call; CarAreaControllerProvider exposes it as a
   * TimeWindowProvider.
   */
  public TimeWindowProvider createCarAreaController() {
    return new TimeWindowResolver();
  }

  /**
   * A new CertificateChainFactory on each call; its CertificateSourceFactory type is what
   * buildRemoteRequest takes.
   */
  public CertificateSourceFactory createRemoteRequestBuilder() {
    return new CertificateChainFactory();
  }

  /**
   * The argument to create is always null here, so every CertificateSource built this way depends
   * on how create handles null. A null certificateSourceFactory throws NullPointerException on
   * this line.
   */
  public CertificateSource buildRemoteRequest(CertificateSourceFactory certificateSourceFactory) {
    return certificateSourceFactory.create(null);
  }

  /**
   * The first argument reaches RemoteVehicleClient as its url parameter. The interceptor is wrapped in
   * an immutable one-element list. Collections.singletonList accepts null, so a null interceptor gives a
   * list holding null, not an empty list.
   */
  public RemoteVehicleApi createRemoteClient(String url,
                                              AuthInterceptor authInterceptor,
                                              CertificateSource certificateSource) {
    // getCertificates() runs right away, before the client exists, so a null certificateSource
    // throws NullPointerException and no client is built.
    return new RemoteVehicleClient(url, Collections.singletonList(authInterceptor), certificateSource.getCertificates());
  }

  public TimeOfDayFactory getRemoteCommunication() {
    // Returns whatever the static getInstance() yields instead of constructing a new object.
    return TimeOfDayFactory.getInstance();
  }

  public ConditionFactory createRequestLimit(int count) {
    // count goes straight to ConditionFactoryImpl with no range check; for example, 0 or a
    // negative value passes through unchanged.
    return new ConditionFactoryImpl(count);
  }

  public int getRemote360MaxCamerasCount(Resources resources) {
    // Same resource lookup as the history count, evaluated again per call;
    // Remote360MaxCountProvider boxes the int returned.
    return resources.getInteger(R.integer.REMOTE360_MAXIMUM_COUNT_OF_ALL_CAMERAS_PLUS_CONFIG_FILE);
  }

  public int getRemote360MinCamerasCount(Resources resources) {
    // Reads the minimum counterpart of the previous resource the same way;
    // Remote360MinCountProvider boxes the result.
    return resources.getInteger(R.integer.REMOTE360_MINIMUM_COUNT_OF_ALL_CAMERAS_PLUS_CONFIG_FILE);
  }

  public RemoteNotificationCallback createRemoteServicesConfig(Context context,
                                                          Resources resources,
                                                          NotificationSender notificationSender) {
    // Passes its three arguments to the presenter in unchanged order; nothing here checks them for
    // null.
    return new RemoteNotificationPresenter(context, resources, notificationSender);
  }

  public RemoteService createRemoteApi(RemoteVehicleApi remoteClient) {
    // Wraps the given client in a new RemoteServiceImpl; RemoteApiProvider supplies the client
    // from its RemoteVehicleApi binding.
    return new RemoteServiceImpl(remoteClient);
  }

  public ValueStore createRemoteServicesStore() {
    // A new ValueStoreImpl per call; any sharing of stored values depends on how the result is
    // bound.
    return new ValueStoreImpl();
  }

  /**
   * The constructor's argument order differs from this parameter list: valueStore goes
   * third, before analyticsTracker. Keep this mapping if either signature changes.
   */
  public RemoteServiceExecutor createRemoteServicesManager(RemoteService remoteService,
                                                            ConditionFactory conditionFactory,
                                                            AnalyticsTracker analyticsTracker,
                                                            SchedulerProvider schedulerProvider,
                                                            RemoteNotificationCallback remoteNotificationCallback,
                                                            EventBus eventBus,
                                                            ValueStore valueStore,
                                                            ChargingProfileProvider chargingProfileProvider) {
    // Apart from valueStore, the arguments keep their parameter order. conditionFactory has the
    // type createRequestLimit returns, and remoteService has the type createRemoteApi returns.
    return new RemoteServiceManager(remoteService, conditionFactory, valueStore, analyticsTracker, schedulerProvider,
        remoteNotificationCallback, eventBus, chargingProfileProvider);
  }

  public ExecutionListProvider createVehicleServices(HistoryStore historyStore,
                                                      RemoteService remoteService,
                                                      SchedulerProvider schedulerProvider,
                                                      int maxCount) {
    // Arguments pass through in parameter order, with maxCount last, unchanged and unchecked.
    return new RemoteExecutionListService(historyStore, remoteService, schedulerProvider, maxCount);
  }

  public HistoryHider createRemoteHistory(VehicleRepository vehicleRepository,
                                           ExecutionListProvider executionListProvider,
                                           SchedulerProvider schedulerProvider) {
    // Builds a new BackendHistoryHider per call; RemoteHistoryProvider calls this on each of its
    // get() calls.
    return new BackendHistoryHider(vehicleRepository, executionListProvider, schedulerProvider);
  }

  public SecretKnowledgeFactory createRemoteServicesHelper() {
    // A new factory on each call, with no arguments and no shared state.
    return new DefaultSecretKnowledgeFactory();
  }

  public RemoteServiceStatusSource createRemoteServicesClient(String vin,
                                                               IGatewayApi gatewayApi,
                                                               UserSession userSession,
                                                               SecretKnowledgeFactory secretKnowledgeFactory) {
    // vin and the other three arguments are passed through in order with no validation here.
    return new SecretKnowledgeHandler(vin, gatewayApi, userSession, secretKnowledgeFactory);
  }

  public RemoteCommandRunner createCarAreaPresenter(RemoteServiceExecutor remoteServiceExecutor,
                                                     VehicleRepository vehicleRepository,
                                                     VehicleCapabilities vehicleCapabilities) {
    // Arguments pass through in order; remoteServiceExecutor has the type
    // createRemoteServicesManager returns.
    return new RemoteCommandService(remoteServiceExecutor, vehicleRepository, vehicleCapabilities);
  }

  public ChargingTimerFactory createChargingTimers() {
    // Each call returns a new DefaultChargingTimerFactory; ChargingTimersProvider calls this on
    // every get().
    return new DefaultChargingTimerFactory();
  }
}
