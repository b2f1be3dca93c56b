/*
 * Implements ButterKnife's ViewBinder for MappedVehicleCard; constructing the returned unbinder
 * performs all five view lookups.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MappedVehicleCard_ViewBinder implements ViewBinder<MappedVehicleCard> {
    @Override
    public Unbinder bind(Finder finder, MappedVehicleCard target, Object source) {
        return new MappedVehicleCardUnbinder<>(target, finder, source);
    }
}
