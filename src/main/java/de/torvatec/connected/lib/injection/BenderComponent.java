/*
 * Declares injection for two activities; Java picks the overload from each argument's static type.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.bender.views.BenderActivity;
import de.torvatec.connected.lib.bender.views.BenderVehicleImageActivity;

public interface BenderComponent {

    void inject(BenderActivity target);

    void inject(BenderVehicleImageActivity benderVehicleImageActivity);
}
