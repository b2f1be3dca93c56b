/*
 * Implements ButterKnife's ViewBinder for AddNewVehicleCard; the returned unbinder looks up the
 * button as it is constructed.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AddNewVehicleCard_ViewBinder implements ViewBinder<AddNewVehicleCard> {
    @Override
    public Unbinder bind(Finder finder, AddNewVehicleCard target, Object source) {
        return new AddNewVehicleCardUnbinder<>(target, finder, source);
    }
}
