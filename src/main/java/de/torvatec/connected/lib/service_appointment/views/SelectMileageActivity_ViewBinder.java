/*
 * Butter Knife entry point for SelectMileageActivity. bind hands the target, Finder and source to
 * a new SelectMileageActivityBinding and returns it as the caller's Unbinder.
 */
package de.torvatec.connected.lib.service_appointment.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectMileageActivity_ViewBinder implements ViewBinder<SelectMileageActivity> {
    @Override
    public Unbinder bind(Finder finder, SelectMileageActivity target, Object source) {
        return new SelectMileageActivityBinding<>(target, finder, source);
    }
}
