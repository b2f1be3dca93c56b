/*
 * Abstracts reading whether Alexa is enabled and setting its state, both as Observables.
 */
package de.torvatec.connected.lib.amazon_alexa_hub_service.gateway;

import de.torvatec.connected.lib.apis.gateway.models.alexa.AlexaState;

import rx.Observable;

public interface AlexaStateRepository {
    Observable<Void> setAlexaState(AlexaState alexaState);
    Observable<Boolean> isAlexaEnabled();
}
