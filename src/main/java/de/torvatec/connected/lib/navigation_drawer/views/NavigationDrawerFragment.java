/*
 * Base for content fragments shown in NavigationDrawerActivity: onAttach keeps the host, and
 * onActivityCreated hands the subclass's toolbar to setupDrawer so each fragment wires its own
 * toolbar to the drawer. The host must be a NavigationDrawerActivity.
 */
package de.torvatec.connected.lib.navigation_drawer.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

public abstract class NavigationDrawerFragment extends Fragment {

    private NavigationDrawerActivity activity;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onAttach runs before onActivityCreated, so activity is already set here.
        activity.setupDrawer(provideToolbar());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            activity = (NavigationDrawerActivity) context;
        } catch (ClassCastException e) {
            // Rethrown with a message naming the context that was not a NavigationDrawerActivity.
            throw new ClassCastException(context.toString() + " is not NavigationDrawerActivity");
        }
    }

    /**
     * The returned toolbar becomes the activity's support action bar.
     */
    public abstract Toolbar provideToolbar();
}
