package de.torvatec.connected.lib.eula.viewmodel;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.routing.LegalDestination;
import de.torvatec.connected.lib.settings.destinations.LegalDocument;

/**
 * The API for the EULA View Model.
 */

public interface EulaViewModelContract extends Initializable {

    /**
     * Stream that publishes the current status of the consent checkbox.
     */
    BehaviorRelay<Boolean> getConsentChecked();

    /**
     * Publishes intents to open the legal terms screens in the app.
     */
    void openLegalScreen(LegalDocument legalDocument);

    /**
     * Receives the same values as getConsentChecked, both fed from getConsentCheckedStream.
     */
    BehaviorRelay<Boolean> getConsentCheckedMirror();

    /**
     * Input for checkbox changes. Values are forwarded to the two consent holders once init has
     * run.
     */
    PublishRelay<Boolean> getConsentCheckedStream();

    /**
     * Handles the `Agree` button click: accepts the terms remotely when logged in,
     * tracks the click and emits an agree event.
     */
    void agreeToTerms();

    PublishRelay<Singleton> getAgreeClicks();
    PublishRelay<LegalDestination> getNavigationEvents();
}
