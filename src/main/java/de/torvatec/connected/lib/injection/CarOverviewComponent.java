/*
 * Declares one injection point that fills the dependencies of the car overview fragment.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.cararea.view.CarOverviewFragment;

/**
 * Car overview injection component.
 *
 */
public interface CarOverviewComponent {

    void inject(CarOverviewFragment pCarOverviewFragment);
}
