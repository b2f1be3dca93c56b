/*
 * Entry point Butter Knife calls to bind the fragment. It returns the unbinder, whose constructor
 * also performs the view lookups.
 */
package de.torvatec.connected.lib.manage_vehicle.views;

import butterknife.Unbinder;

public final class VinVerifyFragment_ViewBinder
        implements butterknife.internal.ViewBinder<VinVerifyFragment> {
    @Override public Unbinder bind(
            butterknife.internal.Finder finder, final VinVerifyFragment target, Object source) {
        return new VinVerifyFragmentUnbinder<>(target, finder, source);
    }
}
