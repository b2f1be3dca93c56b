/*
 * Gives the remote service status view pager a single page that shows the A4A status fragment. The
 * page title comes from a string resource, resolved through the context kept by the constructor.
 */
package de.torvatec.connected.lib.cararea.pager;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.a4a_status.view.A4AStatusFragment;

/**
 * Adapter class for Remote service status view pager.
 */
public class RemoteServiceStatusPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Kept only to resolve the page title string.
     */
    private Context context;

    public RemoteServiceStatusPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every position gets the same title, which fits the single page.
        return context.getString(AppResources.StringResources.remote_service_status);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Fragment getItem(int position) {
        // A new status fragment is created on each call, whatever the position.
        return A4AStatusFragment.newInstance();
    }
}
