/*
 * Displays a list of plain strings, one per RecyclerView row, each shown in the row's single text
 * view bound through ButterKnife.
 */
package de.torvatec.connected.lib.charging_stations.views;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;

import java.util.List;

public class ChargingStationDetailsListAdapter extends RecyclerView.Adapter<ChargingStationDetailsListAdapter.ChargingDetailsItemViewHolder> {

    static class ChargingDetailsItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(AppResources.id.charging_details_list_item_text) TextView textView;

        private ChargingDetailsItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Kept by reference; row count and texts are read from it on each call, so it must not be
     * null.
     */
    private List<String> items;

    public ChargingStationDetailsListAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ChargingDetailsItemViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row layout is inflated without attaching, since RecyclerView attaches item views
        // itself.
        View viewHolderView = inflater.inflate(AppResources.layout.item_charging_details_list_item, parent, false);

        return new ChargingDetailsItemViewHolder(viewHolderView);
    }

    @Override
    public void onBindViewHolder(ChargingDetailsItemViewHolder holder, int position) {
        // RecyclerView passes positions below getItemCount, so position indexes items directly.
        holder.textView.setText(items.get(position));
    }

}
