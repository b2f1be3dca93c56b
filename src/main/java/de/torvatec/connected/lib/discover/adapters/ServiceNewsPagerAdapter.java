/*
 * Pages service news fragments in a fragment pager, and the presenter's news count stream sets the
 * page count. Each emitted count replaces the current one, rebuilds all pages and calls the
 * optional callback. A failure is only logged and leaves the count unchanged. Pages come from the
 * presenter's news list, or are empty fragments when that list is null or empty.
 */
package de.torvatec.connected.lib.discover.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import de.torvatec.connected.lib.apis.gateway.models.service.ServiceNewsItem;
import de.torvatec.connected.lib.discover.presenter.DiscoverPresenter;
import de.torvatec.connected.lib.discover.views.DiscoverCallback;
import de.torvatec.connected.lib.discover.views.ServiceNewsFragment;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ServiceNewsPagerAdapter extends FragmentStatePagerAdapter {

    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Starts at one so that a single placeholder page exists before the first count arrives;
     * getItem builds it with the argument-less factory while the news list is still empty.
     */
    private int count = 1;
    private DiscoverPresenter viewModel;

    public ServiceNewsPagerAdapter(final DiscoverCallback callback, final DiscoverPresenter viewModel, FragmentManager fm) {
        super(fm);
        this.viewModel = viewModel;
        viewModel.getNewsCount().subscribe(new rx.functions.Action1<Integer>() {
            @Override
            public void call(Integer integer) {
                count = integer;
                notifyDataSetChanged();
                if(callback != null) {
                    callback.onActionSelected();
                }
            }
        }, new rx.functions.Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                logger.warn("Unable to get serviceNews size");
            }
        });
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        List<ServiceNewsItem> newsResponses = viewModel.getServiceNews();
        if(newsResponses == null || newsResponses.isEmpty()) {
            fragment = ServiceNewsFragment.newInstance();
        } else {
            // Assumes the news list holds at least count entries, because the pager supplies
            // position directly.
            ServiceNewsItem response = newsResponses.get(position);
            fragment = ServiceNewsFragment.newInstance(response.getServiceNewsUrl(), response.getServiceTitle(), response.getBannerImageUrl());
        }

        return fragment;
    }

    @Override
    public int getCount() {
        return count;
    }

    // Forces all pages to be recreated on notifyDataSetChanged().
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
