/*
 * Constructs the vehicle-mapping pieces: a request factory, a gateway service, a navigation
 * source, an error mapper and three presentation objects. Each method returns a new object and
 * passes its arguments through without checks, so a null argument reaches the constructor
 * unchanged. Return types line up with parameters of other methods. The RequestFactory from
 * createGatewayModel matches a parameter of createGatewayVehicleMapper, and the VehicleGatewayApi
 * and ErrorMapper it returns are taken by the three view-model methods. The class has no fields,
 * so its instances are interchangeable.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.customer.requests.RequestFactory;
import de.torvatec.connected.lib.apis.gateway.models.customer.requests.RequestFactoryImpl;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.remote360.cache2.EgoModelManager;
import de.torvatec.connected.lib.usersession.UserSession;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle.services.VehicleRepository;
import de.torvatec.connected.lib.vehicle.storage.VehicleStore;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleMappingServiceImpl;
import de.torvatec.connected.lib.vehicle_mapping.presenter.CompleteProfilePresenter;
import de.torvatec.connected.lib.vehicle_mapping.presenter.MapVehicleLoader;
import de.torvatec.connected.lib.vehicle_mapping.presenter.NavigationSource;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingStateContract;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingViewModel;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingViewModelContract;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VinEntryViewModel;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VinEntryViewModelContract;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import de.torvatec.connected.lib.vehicle_mapping.support.ResourceErrorMessageResolver;
import rx.subscriptions.CompositeSubscription;

public class VehicleMappingModule2
{
  /**
   * Has no dependencies, and each call yields a separate RequestFactoryImpl.
   */
  public RequestFactory createGatewayModel()
  {
    return new RequestFactoryImpl();
  }
  
  /**
   * The returned VehicleGatewayApi is a parameter of all three view-model methods below.
   */
  public VehicleGatewayApi createGatewayVehicleMapper(IGatewayApi paramIGatewayApi, RequestFactory paramRequestFactory, UserSession paramUserSession, SchedulerProvider paramSchedulerProvider)
  {
    return new VehicleMappingServiceImpl(paramIGatewayApi, paramRequestFactory, paramUserSession, paramSchedulerProvider);
  }
  
  /**
   * Needs only the ConfigurationManager, and returns the result typed as NavigationSource.
   */
  public NavigationSource createConfigVehicleMapping(ConfigurationManager paramConfigurationManager)
  {
    return new MapVehicleLoader(paramConfigurationManager);
  }
  
  /**
   * Builds VinEntryViewModel, with CompositeSubscription passed last to match its constructor. It
   * takes no SchedulerProvider, unlike the other two view models.
   */
  public VinEntryViewModelContract createVehicleMappingUseCase(VehicleGatewayApi vehicleGatewayApi, ProfileStore profileStore, ErrorMapper errorMapper, AnalyticsTracker analyticsTracker, CompositeSubscription compositeSubscription)
  {
    return new VinEntryViewModel(vehicleGatewayApi, profileStore, errorMapper, analyticsTracker, compositeSubscription);
  }
  
  /**
   * The two String parameters are positional: mrTitle and msTitle go to CompleteProfilePresenter
   * in that order. OAuthVehicleMappingFactory fills them from clientIdProvider and
   * clientSecretProvider respectively. Because both are String, swapping them still compiles.
   */
  public VehicleMappingStateContract createOAuthVehicleMapping(VehicleGatewayApi vehicleGatewayApi, ProfileStore profileStore, String mrTitle, String msTitle, TokenRefresher tokenRefresher, ErrorMapper errorMapper, AnalyticsTracker analyticsTracker, SchedulerProvider schedulerProvider, Resources resources, CompositeSubscription compositeSubscription)
  {
    return new CompleteProfilePresenter(vehicleGatewayApi, profileStore, mrTitle, msTitle, tokenRefresher, errorMapper, analyticsTracker, schedulerProvider, resources, compositeSubscription);
  }
  
  /**
   * All ten arguments go to VehicleMappingViewModel in the order received. Both a
   * SchedulerProvider and a CompositeSubscription are taken as separate inputs.
   */
  public VehicleMappingViewModelContract createRemoteVehicleMapping(VehicleRepository vehicleRepository, VehicleGatewayApi vehicleGatewayApi, VehicleStore vehicleStore, ProfileStore profileStore, VehicleFileProvider vehicleFileProvider, SchedulerProvider schedulerProvider, ErrorMapper errorMapper, AnalyticsTracker analyticsTracker, EgoModelManager egoModelManager, CompositeSubscription compositeSubscription)
  {
    return new VehicleMappingViewModel(vehicleRepository, vehicleGatewayApi, vehicleStore, profileStore, vehicleFileProvider, schedulerProvider, errorMapper, analyticsTracker, egoModelManager, compositeSubscription);
  }
  
  /**
   * Wraps Resources in a ResourceErrorMessageResolver. The ErrorMapper type it returns is a
   * parameter of all three view-model methods.
   */
  public ErrorMapper createResourceVehicleMapper(Resources paramResources)
  {
    return new ResourceErrorMessageResolver(paramResources);
  }
}
