package de.torvatec.connected.lib.eula.viewmodel.steps;

import de.torvatec.connected.lib.common.lifecycle.Initializable;

import rx.e_2;

/**
 * API for the ConnectedDrive terms screen.
 */
public interface ConnectedDriveTermsContract extends Initializable {

    /**
     * Returns the terms version.
     */
    String getTermsVersion();

    /**
     * Relay for the read-terms checkbox events.
     */
    com.a.b.d_2<Boolean, Boolean> getAcceptanceEvents();

    /**
     * Stream that publishes the current status of the read-terms checkbox.
     */
    e_2<Boolean> getReadChecked();

    /**
     * Handle the terms acceptance.
     */
    void acceptTerms();
}
