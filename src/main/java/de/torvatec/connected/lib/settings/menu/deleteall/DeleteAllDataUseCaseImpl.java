/*
 * Asks the gateway to delete all data for the current session's user, with the force flag set. The
 * request is subscribed on the IO scheduler and its results are delivered on the computation
 * scheduler, so subscribers receive callbacks on a computation thread.
 */
package de.torvatec.connected.lib.settings.menu.deleteall;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;

import rx.Observable;

public class DeleteAllDataUseCaseImpl implements DeleteAllDataUseCase {

    private static final Boolean FORCE_DELETE = true;

    private IGatewayApi gatewayApi;
    private UserSession userIdProvider;
    private SchedulerProvider schedulers;

    public DeleteAllDataUseCaseImpl(final IGatewayApi gatewayApi,
                                    final UserSession userIdProvider,
                                    final SchedulerProvider schedulers) {
        this.gatewayApi = gatewayApi;
        this.userIdProvider = userIdProvider;
        this.schedulers = schedulers;
    }

    @Override
    public Observable<Void> deleteAllData() {
        // The user id is read when deleteAllData is called, not when the returned Observable is
        // subscribed.
        return gatewayApi.deleteAllDataForUser(userIdProvider.getUsid(), FORCE_DELETE)
                .subscribeOn(schedulers.ioScheduler())
                .observeOn(schedulers.computationScheduler());
    }
}
