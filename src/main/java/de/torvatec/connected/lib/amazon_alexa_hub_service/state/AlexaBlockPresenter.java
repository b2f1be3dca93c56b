/*
 * Contract for the Alexa block switch: the view pushes toggles into a relay and renders the
 * blocked state and the loading progress, while init and deinit come from Initializable.
 */
package de.torvatec.connected.lib.amazon_alexa_hub_service.state;

import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.Observable;

public interface AlexaBlockPresenter extends Initializable {
    Observable<LoadingState> getLoadingState();
    PublishRelay<Boolean> getToggleSubject();
    Observable<Boolean> getBlockedState();
}
