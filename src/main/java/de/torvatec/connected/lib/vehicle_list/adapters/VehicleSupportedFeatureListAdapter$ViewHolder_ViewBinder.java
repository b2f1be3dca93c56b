/*
 * Connects VehicleSupportedFeatureListAdapter.ViewHolder to ButterKnife's ViewBinder; each bind
 * call returns a new ViewHolderUnbinder, whose constructor fills the holder's view fields.
 */
package de.torvatec.connected.lib.vehicle_list.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VehicleSupportedFeatureListAdapter$ViewHolder_ViewBinder
        implements ViewBinder<VehicleSupportedFeatureListAdapter.ViewHolder> {

    @Override
    public Unbinder bind(final Finder finder, final VehicleSupportedFeatureListAdapter.ViewHolder target,
            final Object source) {
        return new ViewHolderUnbinder<>(target, finder, source);
    }

}
