/*
 * Binds a ConfirmCodeFragment's views by handing target, finder and source to a new
 * ConfirmCodeFragment_Unbinder, which is returned as the Unbinder.
 */
package de.torvatec.connected.lib.vehicle_mapping.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ConfirmCodeFragment_ViewBinder
        implements ViewBinder<ConfirmCodeFragment>
{
    @Override public Unbinder bind(final Finder finder, final ConfirmCodeFragment target, final Object source)
    {
        return new ConfirmCodeFragment_Unbinder<>(target, finder, source);
    }
}
