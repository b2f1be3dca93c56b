/*
 * Lays out the app hub as a RecyclerView list whose length comes from the hub's result count
 * observable. Position 0 is a services card holding its own pager over the hub's item list,
 * position 1 is a header, and every later position is an app row filled from hub.getAppItem. The
 * constructor's subscription sets itemCount and refreshes the whole list, so the list stays empty
 * until the first count arrives. Tapping an app row opens the partner app details screen for the
 * item last bound to that row and then reports the app to the hub.
 */
package de.torvatec.connected.lib.app_hub.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.AppResources.IdRes;
import de.torvatec.connected.lib.AppResources.LayoutIds;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubAppItem;
import de.torvatec.connected.lib.app_hub.viewmodel.AppHubView;
import de.torvatec.connected.lib.app_hub.views.A4APartnerAppDetailsActivity;

import java.util.ArrayList;

/**
 * An adapter which supports the hub view, all it's views.
 */

public class AppHubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private AppHubView hub;

    /**
     * Row count reported to the RecyclerView; starts at 0 and is replaced by each value from
     * getResultCount.
     */
    private int      itemCount;

    /**
     * Initializes Hub Adapter.
     *
     * @param pHub A {@link AppHubView} providing observables for Services and Apps to show.
     * @param pContext The Android context.
     */
    public AppHubAdapter(final AppHubView pHub, final Context pContext) {
        context = pContext;
        hub = pHub;
        // The raw Action1 receives a plain Object, so each emission is cast to Integer; a value of
        // any other type would throw ClassCastException.
        pHub.getResultCount().subscribe(new rx.functions.Action1() {
            @Override
            public void call(final Object o) {
                updateItemCount((Integer) o);
            }

            public void updateItemCount(final Integer pCount) {
                itemCount = pCount;
                // A new count can add or remove rows anywhere, so the whole data set is rebound
                // rather than single items.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup pParent, final int pViewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // The type from getItemViewType picks the layout: 0 for the services card, 1 for the ready
        // apps header, 2 for an app row; any other type leaves the holder null.
        switch (pViewType) {
            case 0: {
                final View itemView = LayoutInflater.from(pParent.getContext()).inflate(LayoutIds.item_app_hub_services, pParent, false);
                viewHolder = new AppServicesViewHolder(itemView);
                break;
            }
            case 1: {
                final View itemView = LayoutInflater.from(pParent.getContext()).inflate(LayoutIds.item_a4a_ready_apps_header, pParent, false);
                viewHolder = new A4AReadyAppsHeaderViewHolder(itemView);
                break;
            }
            case 2: {
                final View itemView = LayoutInflater.from(pParent.getContext()).inflate(LayoutIds.item_app_hub_a4a_ready_apps, pParent, false);
                viewHolder = new A4AReadyAppViewHolder(itemView);
            }
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder pViewHolder, final int pPosition) {
        switch (pViewHolder.getItemViewType()) {
            case 0:
                // When the hub is empty the services card is collapsed to zero height, so position
                // 0 keeps its slot; otherwise the height captured when the holder was created is
                // restored, which reopens a recycled card that an earlier bind collapsed.
                if (hub.isEmpty()) {
                    collapseServicesLayout((AppServicesViewHolder) pViewHolder);
                } else {
                    final AppServicesViewHolder servicesHolder = (AppServicesViewHolder) pViewHolder;
                    final ViewGroup.LayoutParams layoutParams = servicesHolder.appServicesLayout.getLayoutParams();
                    layoutParams.height = servicesHolder.expandedHeight;
                    servicesHolder.appServicesLayout.setLayoutParams(layoutParams);
                }

                break;
            case 2:
                final A4AReadyAppViewHolder viewHolder = (A4AReadyAppViewHolder) pViewHolder;
                // The raw adapter position is passed, leading rows included; with itemCount 5, the
                // app rows at positions 2, 3 and 4 request items 2, 3 and 4.
                final AppHubAppItem appHubAppItem = hub.getAppItem(pPosition);
                viewHolder.appNameTextView.setText(appHubAppItem.getName());
                viewHolder.appDescriptionTextView.setText(appHubAppItem.getDescription());
                viewHolder.newAppTextView.setVisibility(appHubAppItem.isInstalled() ? View.VISIBLE : View.GONE);
                viewHolder.appInstalledTextView.setVisibility(appHubAppItem.isAvailable() ? View.VISIBLE : View.GONE);
                // Stored so the click listener, set once in the holder's constructor, acts on
                // whatever item this recycled row currently shows.
                viewHolder.appItem = appHubAppItem;

                Picasso.with(viewHolder.appIconImage.getContext()).load(appHubAppItem.getPackageName()).into(viewHolder.appIconImage);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(final int position) {
        // Position 0 maps to the services card, 1 to the header and every position from 2 on to an
        // app row; a count of 4 yields types 0, 1, 2, 2.
        int viewType = 2;
        if (position == 0) {
            viewType = 0;
        } else if (position == 1) {
            viewType = 1;
        }
        return viewType;
    }

    private void collapseServicesLayout(final AppServicesViewHolder pViewHolder) {
        final ViewGroup.LayoutParams layoutParams = pViewHolder.appServicesLayout.getLayoutParams();
        // Zero height hides the card while its row stays in the list.
        layoutParams.height = 0;
        pViewHolder.appServicesLayout.setLayoutParams(layoutParams);
    }

    /**
     * Hub, services item view, holding the service card.
     */
    public class AppServicesViewHolder extends RecyclerView.ViewHolder {
        @BindView(IdRes.app_services_layout)
        LinearLayout       appServicesLayout;

        @BindView(IdRes.app_services_view_pager)
        ViewPager          appServicesViewPager;

        /**
         * Height of the services layout as inflated, kept so a collapsed card can be restored.
         */
        int                expandedHeight;

        AppServicesViewHolder(final View pItemView) {
            super(pItemView);
            ButterKnife.bind(this, pItemView);
            // Must be read here from the freshly inflated layout; after collapseServicesLayout the
            // layout height would read 0.
            expandedHeight = appServicesLayout.getLayoutParams().height;
            // Each services holder builds its own pager adapter over the hub's item list once;
            // later binds only change the card height, not the pager content.
            AppHubServicesAdapter servicesHubAdapter = new AppHubServicesAdapter(hub.getItemList(), context);
            appServicesViewPager.setAdapter(servicesHubAdapter);
        }
    }

    private static class A4AReadyAppsHeaderViewHolder extends RecyclerView.ViewHolder {
        A4AReadyAppsHeaderViewHolder(final View pItemView) {
            super(pItemView);
        }
    }

    /**
     * Hub, ready app item view, holding the app text and icon.
     */
    public class A4AReadyAppViewHolder extends RecyclerView.ViewHolder {

        AppHubAppItem appItem;

        @BindView(IdRes.app_icon_iv)
        ImageView appIconImage;

        @BindView(IdRes.app_name_tv)
        TextView appNameTextView;

        @BindView(IdRes.app_description_tv)
        TextView appDescriptionTextView;

        @BindView(IdRes.app_new_tc)
        TextView newAppTextView;

        @BindView(IdRes.app_installed_tv)
        TextView  appInstalledTextView;

        A4AReadyAppViewHolder(final View pItemView) {
            super(pItemView);
            ButterKnife.bind(this, pItemView);
            pItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Built from appItem, which onBindViewHolder set for this row, so the intent
                    // always reflects the item the row was last bound to.
                    final Intent intent = A4APartnerAppDetailsActivity.createIntent(context, appItem.getName(), appItem.getIconUrl(), appItem.getStoreUrl(), new ArrayList<String>(
                            appItem.getFeatures()), appItem.isInstalled(), appItem.isAvailable(), appItem.isUpdateRequired());
                    context.startActivity(intent);
                    // The hub is told after the details activity has been started, receiving only
                    // the app's name.
                    hub.openApp(appItem.getName());
                }
            });
        }

    }

}
