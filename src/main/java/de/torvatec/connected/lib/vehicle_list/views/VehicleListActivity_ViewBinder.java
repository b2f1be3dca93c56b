/*
 * Implements ButterKnife's ViewBinder for VehicleListActivity, returning a new
 * VehicleListActivityBinder built from the target activity, the finder and the view source.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import butterknife.Unbinder;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleListActivity_ViewBinder implements ViewBinder<VehicleListActivity> {
    @Override
    public Unbinder bind(Finder finder, VehicleListActivity target, Object source) {
        return new VehicleListActivityBinder<>(target, finder, source);
    }
}
