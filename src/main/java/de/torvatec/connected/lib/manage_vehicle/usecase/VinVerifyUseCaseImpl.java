/*
 * Checks a VIN through the gateway API. It builds a request from the VIN and sends it with the
 * session's usid. The result is an observable of vehicle information that runs the call on the I/O
 * scheduler and delivers on the computation scheduler.
 */
package de.torvatec.connected.lib.manage_vehicle.usecase;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VinRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.info.VehicleInfo;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.request.VinRequest;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;

import rx.Observable;

public class VinVerifyUseCaseImpl implements VinVerifyUseCase {
    private VinRequestCreator vinRequestFactory;

    private IGatewayApi gatewayApi;

    private UserSession tokenProvider;

    private SchedulerProvider schedulers;

    public VinVerifyUseCaseImpl(IGatewayApi gatewayApi,
            UserSession tokenProvider,
            VinRequestCreator vinRequestFactory,
            SchedulerProvider schedulers) {
        this.gatewayApi = gatewayApi;
        this.tokenProvider = tokenProvider;
        this.vinRequestFactory = vinRequestFactory;
        this.schedulers = schedulers;
    }

    @Override
    public Observable<VehicleInfo> verifyVin(String vin) {
        // The request is built eagerly, when verifyVin is called, rather than on subscription.
        VinRequest request = vinRequestFactory.create(vin);


        // getUsid is read now, so a later session change does not affect this observable. Delivery
        // is on the computation thread, not the main thread.
        return gatewayApi.verifyVin(tokenProvider.getUsid(), request)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }
}
