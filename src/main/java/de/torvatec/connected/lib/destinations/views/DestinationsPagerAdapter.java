package de.torvatec.connected.lib.destinations.views;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.views.list.DestinationsListFragment;
import de.torvatec.connected.lib.destinations.views.recent.RecentDestinationsFragment;

/**
 * The {@link android.support.v4.view.PagerAdapter} for the recent and frequent destinations tabs.
 */
public class DestinationsPagerAdapter extends FragmentStatePagerAdapter {


    private Context context;

    /**
     * Constructor.
     * @param fragmentManager {@link FragmentManager} to be used for interaction with fragments
     * during navigation between several lifecycle stages.
     * @param context Any context to operate with.
     */
    public DestinationsPagerAdapter(FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.context = context;
    }

    /** {@inheritDoc} */
    @Override
    public int getCount() {
        // Fixed at two pages; the positions in getPageTitle and getItem must stay in step with
        // this count and with each other.
        return 2;
    }

    /** {@inheritDoc} */
    @Override
    public CharSequence getPageTitle(int position) {
        String result = "";
        switch (position) {
            case 0:
                // Position 0 is the recent tab and position 1 is the frequent tab, matching the
                // fragments created in getItem.
                result = context.getString(R.string.destinations_recent);
                break;
            case 1:
                result = context.getString(R.string.destinations_frequent);
                break;
        }
        return result;
    }


    /** {@inheritDoc} */
    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 create a fragment, which is all getCount allows.
        Fragment result = null;
        switch (position) {
            case 0:
                result = RecentDestinationsFragment.newInstance();
                break;
            case 1:
                result = DestinationsListFragment.newInstance();
                break;
        }
        return result;
    }
}
