package de.torvatec.connected.lib.find_mate.presenter;

import rx.Observable;

/**
 * Interface which indicates that findmate is ready to use.
 */
public interface ReadyToUseSource {
    /**
     * @return Observable with a boolean for the ready to use state.
     */
    Observable<Boolean> getReadyToUseObservable();
}
