/*
 * Builds the vehicle mapping presenter for VehicleMapperFactory, combining a flag fixed when the
 * module is constructed with twelve dependencies injected per call. The module therefore must be
 * created with the intended flag before the graph uses it, and every presenter built by one module
 * instance sees the same value. The provider method is only a constructor call, so presenter
 * behaviour, including what the flag changes, lives in VehicleMappingPresenter.
 */
package de.torvatec.connected.lib.providers;

import android.content.res.Resources;
import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh.TokenRefresher;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.configuration_manager.ConfigurationManager;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote_history.backend.HistoryHider;
import de.torvatec.connected.lib.vehicle.services.VehicleFileProvider;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingPresenter;
import de.torvatec.connected.lib.vehicle_mapping.presenter.VehicleMappingView;
import de.torvatec.connected.lib.vehicle_mapping.storage.ProfileStore;
import de.torvatec.connected.lib.vehicle_mapping.gateway.VehicleGatewayApi;
import de.torvatec.connected.lib.vehicle_mapping.support.ErrorMapper;
import rx.subscriptions.CompositeSubscription;

/**
 * Module provides the vehicle mapping presenter.
 */
public class VehicleMappingModule {

    /**
     * Set only in the constructor and never changed afterwards by this class, so it behaves as a
     * per-module constant even though it is not declared final.
     */
    private boolean enabled;

    /**
     * There is no no-argument constructor, so the module cannot be created without choosing the
     * flag.
     */
    public VehicleMappingModule(final boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Receives its arguments in the order VehicleMapperFactory reads its providers, with the
     * CompositeSubscription last.
     */
    public VehicleMappingView provideVehicleMapper(final ProfileStore profileStore,
                                                   final VehicleGatewayApi vehicleGatewayApi,
                                                   final VehicleFileProvider vehicleFileProvider,
                                                   final HistoryHider historyHider,
                                                   final TokenRefresher tokenRefresher,
                                                   final SchedulerProvider schedulerProvider,
                                                   final ErrorMapper errorMapper,
                                                   final LocaleSource localeSource,
                                                   final ConfigurationManager configurationManager,
                                                   final Resources resources,
                                                   final AnalyticsTracker analyticsTracker,
                                                   final CompositeSubscription compositeSubscription) {
        // enabled is passed first, ahead of every injected dependency; the rest follow this
        // method's parameter order. A new presenter is built per call.
        return new VehicleMappingPresenter(enabled, profileStore, vehicleGatewayApi,
                vehicleFileProvider, historyHider, tokenRefresher, schedulerProvider, errorMapper, localeSource,
                configurationManager, resources, analyticsTracker, compositeSubscription);
    }
}
