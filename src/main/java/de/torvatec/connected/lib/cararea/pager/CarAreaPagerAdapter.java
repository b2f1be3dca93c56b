/*
 * Gives the car area view pager exactly one page: a new empty car area fragment.
 */
package de.torvatec.connected.lib.cararea.pager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.torvatec.connected.lib.cararea.view.EmptyCarAreaFragment;

/**
 * Adapter for the view pager in the car area.
 */
public class CarAreaPagerAdapter extends FragmentStatePagerAdapter {

    public CarAreaPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The position is ignored; each call creates a new fragment, and the state adapter decides
        // when to call it.
        return EmptyCarAreaFragment.newInstance();
    }

    @Override
    public int getCount() {
        // A fixed count of one means the pager only asks for position 0.
        return 1;
    }

}
