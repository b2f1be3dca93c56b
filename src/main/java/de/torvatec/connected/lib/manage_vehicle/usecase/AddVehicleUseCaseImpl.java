/*
 * Saves a vehicle through the gateway API. It builds a request from the VIN and model and sends it
 * with the session's usid. The result is an observable that performs the call on the I/O scheduler
 * and delivers on the computation scheduler.
 */
package de.torvatec.connected.lib.manage_vehicle.usecase;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.factory.VehicleRequestCreator;
import de.torvatec.connected.lib.apis.gateway.models.vehicle.request.VehicleModelRequest;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;

import java.util.List;

import rx.Observable;

public class AddVehicleUseCaseImpl implements AddVehicleUseCase {
    private VehicleRequestCreator requestFactory;

    private IGatewayApi gatewayApi;

    private UserSession tokenProvider;

    private SchedulerProvider schedulers;

    public AddVehicleUseCaseImpl(IGatewayApi gatewayApi,
            UserSession tokenProvider,
            VehicleRequestCreator requestFactory,
            SchedulerProvider schedulers) {
        this.gatewayApi = gatewayApi;
        this.tokenProvider = tokenProvider;
        this.requestFactory = requestFactory;
        this.schedulers = schedulers;
    }

    @Override
    public Observable<List<Object>> addVehicle(String vin, String model) {
        // The request is built when addVehicle is called, not when the returned observable is
        // subscribed.
        VehicleModelRequest request = requestFactory.create(vin, model);

        // The usid is also read at call time. Results arrive on the computation scheduler, so a
        // caller that needs the main thread must switch to it.
        return gatewayApi.addVehicle(tokenProvider.getUsid(), request)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }


}
