package de.torvatec.connected.lib.configuration_manager.eula;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

/**
 * Controller for Eula.
 */

public interface EulaController {
    /**
     * Starts loading of configurations and EULA check.
     */
    void start();

    /**
     * Every value pushed to this relay hides the error and runs the EULA check again.
     * 
     * @return the relay.
     */
    PublishRelay<Void> getEulaAcceptedAction();

    /**
     * Returns whether an error should be shown or not. You should subscribe to this so you can correctly show or hide the error
     * information.
     * 
     * @return the observable.
     */
    BehaviorRelay<Boolean> getErrorShown();

    /**
     * This relay notifies whether the EULA should be shown.
     * 
     * @return the observable.
     */
    PublishRelay<Boolean> getShowEulaAction();

}
