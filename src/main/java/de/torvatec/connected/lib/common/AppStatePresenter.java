package de.torvatec.connected.lib.common;

import de.torvatec.connected.lib.common.lifecycle.LifecycleAware;
import de.torvatec.connected.lib.common.widgets.loading.LoadingState;
import de.torvatec.connected.lib.routing.SafetyDestination;

import rx.Observable;

/**
 * Consumers of the presenter must observe {@link #getEvents()} to react to events
 * related to the safety screen and Forced Upgrade and then react accordingly. Specifically,
 * {@link #getUpgradeUrl()} can be used to get the URL to redirect user to
 * in case of a {@link SafetyDestination#SHOW_FORCED_UPGRADE_POP_UP} event.
 */
public interface AppStatePresenter extends LifecycleAware {

    /**
     * Get the URL to redirect the user to in case of Forced update.
     * @return Upgrade URL
     */
    String getUpgradeUrl();

    /**
     * Events observed to determine if A4A Safety informational screen and / or
     * forced upgrade popup must be shown and dismissed.
     * @return Observable on stream of events.
     */
    Observable<SafetyDestination> getEvents();

    /**
     * Subscribe to this Observable to get updates regarding loading state.
     * @return The loading state.
     */
    Observable<LoadingState> getLoadingStates();
}
