/*
 * Looks up the activity's two @BindView fields through the Finder when constructed and sets them
 * to null again on unbind.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class NavigationDrawerActivity_ViewBinding<T extends NavigationDrawerActivity> implements Unbinder {

    protected T target;

    public NavigationDrawerActivity_ViewBinding(T target, Finder finder, Object source) {
        this.target = target;

        // findRequiredViewAsType fails, naming the quoted field, when the view is missing or has
        // another type.
        target.drawerLayout = finder
                .findRequiredViewAsType(source, AppResources.id.drawer_layout, "field 'drawerLayout'",
                        DrawerLayout.class);
        target.navigationView = finder
                .findRequiredViewAsType(source, AppResources.id.drawer_navigation_view,
                        "field 'navigationView'", NavigationView.class);
    }

    @Override
    public void unbind() {
        // A second unbind returns here, because target was already cleared by the first.
        if (target == null) {
            return;
        }
        target.drawerLayout = null;
        target.navigationView = null;
        target = null;
    }
}
