package de.torvatec.connected.lib.trips.views.details;

import butterknife.Unbinder;
import butterknife.a.b_2;
import butterknife.a.c_2;

/**
 * Creates the view binding that assigns TripDetailsFragment's views from source.
 */
public final class TripDetailsFragment_ViewBinder implements c_2<TripDetailsFragment> {
    @Override
    public Unbinder a(b_2 finder, TripDetailsFragment target, Object source) {
        return new TripDetailsFragment_ViewBinding<>(target, finder, source);
    }
}
