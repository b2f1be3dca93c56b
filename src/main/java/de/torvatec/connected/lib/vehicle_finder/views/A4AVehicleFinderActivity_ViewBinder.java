/*
 * Lets ButterKnife bind the A4A vehicle finder activity by returning a
 * VehicleFinderActivityUnbinder built from the target, finder and source.
 */
package de.torvatec.connected.lib.vehicle_finder.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class A4AVehicleFinderActivity_ViewBinder implements ViewBinder<A4AVehicleFinderActivity> {
    @Override
    public Unbinder bind(Finder finder, A4AVehicleFinderActivity target, Object source) {
        return new VehicleFinderActivityUnbinder<A4AVehicleFinderActivity>(target, finder, source);
    }
}
