/*
 * Butter Knife entry point for ScheduleServiceFragment. bind hands the target, Finder and source
 * to a new ScheduleServiceFragmentBinding and returns it as the caller's Unbinder.
 */
package de.torvatec.connected.lib.service_appointment.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ScheduleServiceFragment_ViewBinder implements ViewBinder<ScheduleServiceFragment> {
    @Override
    public Unbinder bind(Finder finder, ScheduleServiceFragment target, Object source) {
        return new ScheduleServiceFragmentBinding<>(target, finder, source);
    }
}
