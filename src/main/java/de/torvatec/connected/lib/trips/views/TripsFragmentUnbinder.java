/*
 * Binds the trips fragment's views and the add-destination button's click, and clears them again
 * on unbind. The constructor writes each required view into the fragment's fields, failing if a
 * view is missing or of the wrong type. It keeps the button so that unbind can detach its
 * listener.
 */
package de.torvatec.connected.lib.trips.views;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.AppResources;

public class TripsFragmentUnbinder<T extends TripsFragment> implements Unbinder {

    protected T target;
    private View rootView;

    public TripsFragmentUnbinder(final T target, Finder finder, Object source) {
        this.target = target;


        target.toolbar = finder.findRequiredViewAsType(source,  AppResources.IdRes.toolbar, "field 'toolbar'",  Toolbar.class);
        target.viewPager = finder.findRequiredViewAsType(source,  AppResources.IdRes.trips_view_pager, "field 'viewPager'",  ViewPager.class);
        target.tabLayout = finder.findRequiredViewAsType(source,  AppResources.IdRes.trips_tab_layout, "field 'tabLayout'",  TabLayout.class);
        // One lookup serves both the button field and its click handler, so the same view is cast
        // and given the listener.
        View view = finder.findRequiredView(source,  AppResources.IdRes.add_destination_floating_action_button, "field 'addDestinationFAB' and method 'goToDestinations'");
        target.addDestinationFAB = finder.castView(view,  AppResources.IdRes.add_destination_floating_action_button, "field 'addDestinationFAB'", FloatingActionButton.class);
        rootView = view;
        // The debouncing listener forwards the click to goToDestinations.
        rootView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goToDestinations();
            }
        });

    }


    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.toolbar = null;
        target.viewPager = null;
        target.tabLayout = null;
        target.addDestinationFAB = null;

        rootView.setOnClickListener(null);
        rootView = null;

        this.target = null;
    }
}
