/*
 * Builds the EULA navigation view model: the static createEulaPresenter wraps the
 * FirstTimeUseCheck in a new EulaNavigationViewModel and exposes it as a NavigationContract.
 */
package de.torvatec.connected.lib.providers;

import de.torvatec.connected.lib.eula.viewmodel.steps.EulaNavigationViewModel;
import de.torvatec.connected.lib.eula.viewmodel.steps.NavigationContract;
import de.torvatec.connected.lib.first_time_use.gate.FirstTimeUseCheck;

public class EulaPresenterModule {
  public static NavigationContract createEulaPresenter(FirstTimeUseCheck firstTimeUseCheck) {
    return new EulaNavigationViewModel(firstTimeUseCheck);
  }
}
