/*
 * Entry point for binding the trips fragment; the returned unbinder performs all of the view
 * binding in its constructor.
 */
package de.torvatec.connected.lib.trips.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TripsFragment_ViewBinder implements ViewBinder<TripsFragment>{
    @Override
    public Unbinder bind(Finder finder, TripsFragment target, Object source) {
        return new TripsFragmentUnbinder<>(target, finder, source);
    }
}
