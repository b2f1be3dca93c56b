/*
 * Declares four overloaded injection methods that share one interface: two fragments and two
 * activities from the remote services and remote history packages.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.remote_history.view.RemoteHistoryFragment;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity;
import de.torvatec.connected.lib.remote_services.view.DoorUnlockSecretKnowledgeActivity;
import de.torvatec.connected.lib.remote_services.view.RemoteServicesFragment;

public interface RemoteServicesInjector {
    /**
     * The argument's compile-time type chooses among the overloads, so a caller whose variable has
     * a supertype type will not compile.
     */
    void inject(RemoteServicesFragment injectTarget);

    void inject(DoorUnlockSecretKnowledgeActivity injectTarget);

    void inject(ChargingTimersActivity injectTarget);

    void inject(RemoteHistoryFragment injectTarget);
}
