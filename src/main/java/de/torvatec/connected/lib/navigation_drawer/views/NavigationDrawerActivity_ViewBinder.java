/*
 * Creates the ButterKnife binding for NavigationDrawerActivity and returns it as the Unbinder that
 * clears those views again.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NavigationDrawerActivity_ViewBinder implements ViewBinder<NavigationDrawerActivity> {
    @Override
    public Unbinder bind(Finder finder, NavigationDrawerActivity target, Object source) {
        return new NavigationDrawerActivity_ViewBinding<>(target, finder, source);
    }
}
