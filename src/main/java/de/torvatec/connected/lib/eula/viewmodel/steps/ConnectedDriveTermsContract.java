package de.torvatec.connected.lib.eula.viewmodel.steps;

import de.torvatec.connected.lib.common.lifecycle.Initializable;

import rx.Observable;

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
    com.jakewharton.rxrelay.Relay<Boolean, Boolean> getAcceptanceEvents();

    /**
     * Stream that publishes the current status of the read-terms checkbox.
     */
    Observable<Boolean> getReadChecked();

    /**
     * Handle the terms acceptance.
     */
    void acceptTerms();
}
