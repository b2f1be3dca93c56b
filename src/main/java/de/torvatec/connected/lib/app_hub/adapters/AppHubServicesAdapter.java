package de.torvatec.connected.lib.app_hub.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.amazon_alexa_hub_service.views.AmazonAlexaActivity;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubItemList;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubListItem;
import de.torvatec.connected.lib.gear_watch.views.SamsungGearDetailsActivity;

/**
 * Adapter which owns and controls all app hub services. This services adapter provides a view pager adapter which provides the capability to
 * iterate between all supported services such as samsung gear and alexa. This adapter is encapsulated inside the app hub adapter as a single item.
 */
public class AppHubServicesAdapter extends PagerAdapter {

    /**
     * These fields are rebound in every instantiateItem and refer to the page created last, so
     * bindServiceView must run right after binding.
     */
    @BindView(IdRes.promoted_image_view)
    ImageView promotedImageView;

    @BindView(IdRes.service_title_tv)
    TextView  titleTextView;

    private Context          context;

    private AppHubItemList items;

    /**
     * Initializes the AppHubServicesAdapter.
     *
     * @param pItems A list of all items supported by this app-hub.
     * @param pContext The android context.
     */
    public AppHubServicesAdapter(final AppHubItemList pItems, final Context pContext) {
        items = pItems;
        context = pContext;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(final View view, final Object object) {
        // Pages are matched by their root view, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup pContainer, final int pPosition) {
        final View itemView = LayoutInflater.from(pContainer.getContext()).inflate(LayoutIds.item_app_hub_service, pContainer, false);
        // Binding must come before bindServiceView, which writes to the freshly bound views.
        ButterKnife.bind(this, itemView);
        bindServiceView(itemView, pPosition);
        pContainer.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(final ViewGroup pContainer, final int pPosition, final Object pObject) {
        pContainer.removeView((View) pObject);
    }

    @Override
    public float getPageWidth(final int pPosition) {
        // Each page takes 90% of the pager width, so part of the next page shows beside the
        // current one.
        return 0.9f;
    }

    private void bindServiceView(final View itemView, final int pPosition) {
        // item is captured as final for the click listener, so each page opens the service it was
        // built for.
        final AppHubListItem item = items.getItem(pPosition);
        titleTextView.setText(item.getName());

        Picasso.with(itemView.getContext()).load(item.getPackageName()).fit().into(promotedImageView);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Only AMAZON_ALEXA and SAMSUNG_GEAR open a screen; a click on any other tracking
                // target is ignored.
                switch (items.getTrackingTarget(item)) {
                    case AMAZON_ALEXA:
                        context.startActivity(AmazonAlexaActivity.createIntent(context));
                        break;
                    case SAMSUNG_GEAR:
                        context.startActivity(SamsungGearDetailsActivity.createIntent(context));
                        break;
                    default:
                        break;
                }

            }
        });
    }
}
