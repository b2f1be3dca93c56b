/*
 * Implements ButterKnife's ViewBinder for A4AConnectedVehicleCard; the returned unbinder does all
 * the view lookups in its constructor.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class A4AConnectedVehicleCard_ViewBinder implements ViewBinder<A4AConnectedVehicleCard> {
    @Override
    public Unbinder bind(Finder finder, A4AConnectedVehicleCard target, Object source) {
        return new A4AConnectedVehicleCardUnbinder<>(target, finder, source);
    }
}
