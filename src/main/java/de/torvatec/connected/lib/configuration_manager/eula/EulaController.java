package de.torvatec.connected.lib.configuration_manager.eula;

import com.a.b.a_2;
import com.a.b.c_2;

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
    c_2<Void> getEulaAcceptedAction();

    /**
     * Returns whether an error should be shown or not. You should subscribe to this so you can correctly show or hide the error
     * information.
     * 
     * @return the observable.
     */
    a_2<Boolean> getErrorShown();

    /**
     * This relay notifies whether the EULA should be shown.
     * 
     * @return the observable.
     */
    c_2<Boolean> getShowEulaAction();

}
