/*
 * Lets ButterKnife bind a TripDetailsFragment by creating a TripDetailsFragment_ViewBinding, which
 * performs the lookups and is returned as the Unbinder.
 */
package de.torvatec.connected.lib.trips.views.details;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TripDetailsFragment_ViewBinder implements ViewBinder<TripDetailsFragment> {
    @Override
    public Unbinder bind(Finder finder, TripDetailsFragment target, Object source) {
        return new TripDetailsFragment_ViewBinding<>(target, finder, source);
    }
}
