package de.torvatec.connected.lib.amazon_alexa_hub_service.state;

import com.a.b.c_2;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;

import rx.Observable;

/**
 * Views push switch values into getToggleSubject() and render getBlockedState().
 */
public interface AlexaBlockPresenter extends Initializable {
    Observable<LoadingState> getLoadingState();
    c_2<Boolean> getToggleSubject();
    Observable<Boolean> getBlockedState();
}
