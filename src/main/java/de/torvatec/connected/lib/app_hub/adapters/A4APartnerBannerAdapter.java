/*
 * Pages through a list of banner image URLs, one image per page. instantiateItem inflates a page
 * layout, binds the adapter's own bannerImageView field to that page's image view, and has Picasso
 * load the URL at the same position into it. The page view itself is the key object handed back to
 * the pager; isViewFromObject compares it by identity and destroyItem removes it from the
 * container.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;

import java.util.ArrayList;

/**
 * Adapter used to show partner banners of a4a apps slider.
 */
public class A4APartnerBannerAdapter extends PagerAdapter {

    /**
     * Rebound on every instantiateItem call, so it only ever points at the most recently created
     * page's image view.
     */
    @BindView(IdRes.a4a_partner_banner_image_view)
    ImageView bannerImageView;

    private ArrayList<String> banners;

    /**
     * Initializes the a4a banner adapter.
     *
     * @param pBanners The banners to display in the slider.
     */
    public A4APartnerBannerAdapter(final ArrayList<String> pBanners) {
        banners = pBanners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(final View pView, final Object pObject) {
        return pView == pObject;
    }

    @Override
    public Object instantiateItem(final ViewGroup container,
                                  int position) {
        View myImageLayout = LayoutInflater.from(container.getContext())
                .inflate(LayoutIds.item_a4a_partner_app_banner, container, false);
        // Binding must come right before the Picasso call, because creating the next page rebinds
        // bannerImageView to that page.
        ButterKnife.bind(this, myImageLayout);
        Picasso.with(container.getContext())
                .load(banners.get(position))
                .fit()
                .centerCrop()
                .into(bannerImageView);

        container.addView(myImageLayout);

        return myImageLayout;
    }

    @Override
    public void destroyItem(final ViewGroup container,
                            final int position,
                            final Object pObject) {
        container.removeView((View) pObject);
    }
}
