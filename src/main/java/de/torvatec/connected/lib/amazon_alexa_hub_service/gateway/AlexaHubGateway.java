/*
 * Wraps the gateway API calls that read and set Alexa's state for the current session's usid, so
 * callers see only Observables. Each call does its network work on the I/O scheduler and delivers
 * results on the computation scheduler. isAlexaEnabled reduces the response to a boolean, and
 * setAlexaState passes the state's wire value through unchanged.
 */
package de.torvatec.connected.lib.amazon_alexa_hub_service.gateway;

import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.apis.gateway.models.alexa.AlexaState;
import de.torvatec.connected.lib.apis.gateway.models.alexa.DataContentWrapper;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.usersession.UserSession;

import rx.Observable;
import rx.functions.Func1;

public class AlexaHubGateway implements AlexaStateRepository {

    private IGatewayApi api;
    private UserSession userSession;
    private SchedulerProvider schedulers;

    public AlexaHubGateway(IGatewayApi api, UserSession userSession, SchedulerProvider schedulerProvider) {
        this.api = api;
        this.userSession = userSession;
        this.schedulers = schedulerProvider;
    }

    @Override
    public Observable<Boolean> isAlexaEnabled() {
        // The usid is read from the session each time this method runs; it is not stored in the
        // gateway.
        return this.api.requestAmazonAlexaCurrentState(this.userSession.getUsid())
                .map(new Func1<DataContentWrapper, Boolean>() {
                    @Override
                    public Boolean call(DataContentWrapper dataContentWrapper) {
                        // True only for ENABLED; any other AlexaState maps to false. If an
                        // exception is thrown inside this map, it reaches subscribers as onError.
                        return dataContentWrapper.getDataContent().getAlexaState().equals(AlexaState.ENABLED);
                    }
                })
                .subscribeOn(this.schedulers.ioScheduler())
                .observeOn(this.schedulers.computationScheduler());

    }

    @Override
    public Observable<Void> setAlexaState(AlexaState alexaState) {
        return this.api.establishAmazonAlexaState(this.userSession.getUsid(), alexaState.getState())
                .subscribeOn(this.schedulers.ioScheduler())
                .observeOn(this.schedulers.computationScheduler());
    }
}
