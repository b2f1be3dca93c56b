/*
 * Builds the EULA view model: each createEulaPresenter call returns a new EulaViewModel, typed as
 * EulaViewModelContract, from the repository, session, tracker and subscription container it
 * receives.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.analytics.AnalyticsTracker;
import de.torvatec.connected.lib.eula.acceptance.EulaRepository;
import de.torvatec.connected.lib.eula.viewmodel.EulaViewModel;
import de.torvatec.connected.lib.eula.viewmodel.EulaViewModelContract;
import de.torvatec.connected.lib.usersession.UserSession;

public class EulaModule2 {

    /**
     * Arguments pass through unchecked in the order received.
     */
    public EulaViewModelContract createEulaPresenter(EulaRepository eulaRepository, UserSession userSession, AnalyticsTracker analyticsTracker, rx.subscriptions.CompositeSubscription compositeSubscription) {
       return new EulaViewModel(eulaRepository, userSession, analyticsTracker, compositeSubscription);
   }
}
