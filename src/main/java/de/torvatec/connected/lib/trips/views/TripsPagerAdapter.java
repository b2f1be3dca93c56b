/*
 * Serves the two pages of the trips pager: scheduled trips at position 0 and saved trips at
 * position 1, with tab titles from string resources.
 */
package de.torvatec.connected.lib.trips.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.trips.views.savedtrips.SavedTripsFragment;
import de.torvatec.connected.lib.trips.views.scheduledtrips.ScheduledTripsFragment;

public class TripsPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;

    public TripsPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    @Override
    public int getCount() {
        // Positions 0 and 1 are the only ones the switches below handle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any other position falls through to this empty title.
        String title = "";

        switch (position) {
            case 0:
                title = context.getString(AppResources.StringResources.scheduled);
                break;
            case 1:
                title = context.getString(AppResources.StringResources.next_trips_saved);
                break;
        }

        return title;
    }

    @Override
    public Fragment getItem(int position) {

        // The state adapter asks for a page only when it holds no fragment for it, and each call
        // returns a new instance. Positions outside 0 and 1 return null.
        Fragment fragment = null;

        switch (position) {
            case 0:
                fragment = ScheduledTripsFragment.newInstance();
                break;
            case 1:
                fragment = SavedTripsFragment.newInstance();
                break;
        }

        return fragment;

    }

}
