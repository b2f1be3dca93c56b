package de.torvatec.connected.lib.startup.presenter;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.routing.FirstUseDestination;

import rx.Observable;

/**
 * Presenter used for StartupActivity
 */
public interface StartupPresenter extends Initializable {

    /**
     * Triggered once we don't need eula.
     */
    void navigateToNextScreen();

    /**
     * Forwards through the eula result.
     * @param eulaResult true if the eula still has to be accepted, false otherwise.
     */
    void onEulaResult(boolean eulaResult);

    /**
     * Triggered when user skips feedback dialog.
     */
    void onFeedbackSkipped();

    /**
     * Triggered when user submits the feedback.
     */
    void onFeedbackAcknowledged();

    /***
     * Provides with the screen events to be observed.
     * @return events of navigation
     */
    Observable<FirstUseDestination> getScreenEvents();
}
