/*
 * Shows a list of waypoints as charging-option rows in a RecyclerView. Each holder's two text
 * views are bound through ButterKnife when it is created, and on every bind the waypoint at that
 * position is wrapped in a LocationStationAvailability that supplies the name, the available plug
 * count and a color category for the plug text.
 */
package de.torvatec.connected.lib.charging_stations.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.charging_stations.presentation.LocationStationAvailability;
import de.torvatec.connected.lib.charging_stations.presentation.StationAvailability;
import de.torvatec.connected.lib.location.trip.model.Waypoint;

import java.util.List;

public class ChargingOptionsAdapter extends RecyclerView.Adapter<ChargingOptionsAdapter.ChargingOptionViewHolder> {

    static class ChargingOptionViewHolder extends RecyclerView.ViewHolder {
        @BindView(AppResources.id.charging_option_item_name)
        TextView nameTextView;
        @BindView(AppResources.id.charging_option_item_available_plugs)
        TextView availablePlugsTextView;

        private ChargingOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Held by reference, not copied; the item count and each bind read it live, so changes to it
     * only show after the usual RecyclerView notify calls.
     */
    private List<Waypoint> options;
    /**
     * Used to read the plug-count format string and the two indicator colors.
     */
    private Context context;

    public ChargingOptionsAdapter(List<Waypoint> options, Context context) {
        this.options = options;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public ChargingOptionViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false lets the item layout's params apply while leaving
        // it to RecyclerView to add the view.
        View viewHolderView = inflater.inflate(AppResources.layout.item_charging_option, parent, false);

        return new ChargingOptionViewHolder(viewHolderView);
    }

    @Override
    @SuppressWarnings("squid:SwitchLastCaseIsDefaultCheck")
    public void onBindViewHolder(ChargingOptionViewHolder holder, int position) {
        // A new availability wrapper is built on every bind rather than cached per position.
        StationAvailability stationAvailability = new LocationStationAvailability(options.get(position));
        bindOption(holder, stationAvailability);
    }

    private void bindOption(ChargingOptionViewHolder holder, StationAvailability stationAvailability) {
        holder.nameTextView.setText(stationAvailability.getName());
        // The resource string is the format pattern and the plug count is its only argument.
        holder.availablePlugsTextView.setText(String.format(context.getString(AppResources.string.location_details_charging_stations_available_plugs), stationAvailability.getAvailablePlugCount()));

        // Only the two known color categories change the text color; any other value leaves the
        // color the view already has.
        switch (stationAvailability.getAvailabilityColor()) {
            case PLUGS_AVAILABLE_COLOR:
                holder.availablePlugsTextView.setTextColor(ContextCompat.getColor(context, AppResources.color.chargingStationDetailsPlugsAvailableIndicator));
                break;
            case NO_PLUGS_AVAILABLE_COLOR:
                holder.availablePlugsTextView.setTextColor(ContextCompat.getColor(context, AppResources.color.chargingStationDetailsNoPlugsAvailableIndicator));
                break;
            default:
                break;
        }
    }
}
