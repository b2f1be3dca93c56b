package de.torvatec.connected.lib.find_mate.presenter;

import rx.e_2;

/**
 * Interface which indicates that findmate is ready to use.
 */
public interface ReadyToUseSource {
    /**
     * @return Observable with a boolean for the ready to use state.
     */
    e_2<Boolean> getReadyToUseObservable();
}
