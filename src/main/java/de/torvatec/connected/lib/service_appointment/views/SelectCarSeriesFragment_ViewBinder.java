/*
 * Butter Knife entry point for SelectCarSeriesFragment. bind hands the target, Finder and source
 * to a new SelectCarSeriesFragmentBinding and returns it as the caller's Unbinder.
 */
package de.torvatec.connected.lib.service_appointment.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectCarSeriesFragment_ViewBinder implements ViewBinder<SelectCarSeriesFragment> {
    @Override
    public Unbinder bind(Finder finder, SelectCarSeriesFragment target, Object source) {
        return new SelectCarSeriesFragmentBinding<>(target, finder, source);
    }
}
