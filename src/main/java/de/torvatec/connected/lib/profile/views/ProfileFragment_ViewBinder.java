/*
 * Creates the ProfileFragmentBinding for a fragment and returns it as the Unbinder that clears
 * those bindings again.
 */
package de.torvatec.connected.lib.profile.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProfileFragment_ViewBinder implements ViewBinder<ProfileFragment>
{

    @Override
    public Unbinder bind(Finder finder, ProfileFragment target, Object source)
    {
        return new ProfileFragmentBinding<>(target, finder, source);
    }

}
