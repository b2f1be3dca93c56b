/*
 * Handles enrollment against the gateway API for the current session's usid. Each method maps the
 * gateway reply to a boolean and stores it in the session as the preactivated flag. The request
 * runs on the I/O scheduler, and subscribers receive the result on the computation scheduler.
 */
package de.torvatec.connected.lib.enrollment;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.status.ServiceStatus;
import de.torvatec.connected.lib.apis.gateway.models.status.StatusResult;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;

import retrofit2.Response;

import rx.Observable;
import rx.functions.Func1;

public class GatewayEnrollmentService implements EnrollmentService {

    private IGatewayApi gatewayApi;
    private UserSession userSession;
    private SchedulerProvider schedulerProvider;

    public GatewayEnrollmentService(IGatewayApi gatewayApi, UserSession userSession,
            SchedulerProvider schedulerProvider) {
        this.gatewayApi = gatewayApi;
        this.userSession = userSession;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public Observable<Boolean> enroll() {
        // Only HTTP 200 counts as enrolled, so any other code, such as 201 or 204, stores and
        // returns false. The usid is read when enroll is called, not when the Observable is
        // subscribed.
        return gatewayApi.postEnrollmentEntry(userSession.getUsid()).map(new Func1<Response<Void>, Boolean>() {
            @Override
            public Boolean call(Response<Void> response) {
                final boolean enrolled = response.code() == 200;
                // The flag is written inside map, before observeOn moves the value to the
                // computation scheduler.
                userSession.setConnectedDrivePreactivated(enrolled);
                return enrolled;
            }
        }).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.computationScheduler());
    }

    @Override
    public Observable<Boolean> fetchStatus() {
        // The usid is read when fetchStatus is called, so a later change to the session does not
        // affect an Observable that was already built.
        return gatewayApi.getEnrollmentEntry(userSession.getUsid()).map(new Func1<StatusResult, Boolean>() {
            @Override
            public Boolean call(StatusResult status) {
                // Enrolled only when the result equals ENABLED's status value, and any other
                // status stores and returns false.
                final boolean enrolled = status.getResult() == ServiceStatus.ENABLED.getStatus();
                userSession.setConnectedDrivePreactivated(enrolled);
                return enrolled;
            }
        }).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.computationScheduler());
    }
}
