/*
 * Shows one row per entry of a DestinationArrivals view model, each giving a day name and the
 * arrival times text for that day. The row count is read once in the constructor, while rows are
 * fetched by index with get at bind time, so later changes to the view model's size do not change
 * how many rows appear.
 */
package de.torvatec.connected.lib.settings.adapter.destinations;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.settings.view_models.destinations.ArrivalScheduleItemViewModel;
import de.torvatec.connected.lib.settings.view_models.destinations.DestinationArrivals;

/**
 * A view adapter which inflates the view for a typical arrival times list item, and also binds to it.
 */
public class TypicalArrivalTimesAdapter extends RecyclerView.Adapter {

    private DestinationArrivals viewModel;
    /**
     * Fixed at construction; a view model holding seven entries always yields seven rows.
     */
    private int count;

    public TypicalArrivalTimesAdapter(DestinationArrivals viewModel) {
        this.viewModel = viewModel;
        this.count = this.viewModel.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is a single row layout, so viewType is not used.
        return inflateItem(parent, viewType);
    }

    public ArrivalTimesViewHolder inflateItem(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(AppResources.LayoutIds.item_typical_arrival_times, parent, false);
        return new ArrivalTimesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ArrivalTimesViewHolder) holder, position);
    }

    public void bindItem(ArrivalTimesViewHolder holder, final int position) {
        // position runs from zero to count minus one, so the view model must still hold at least
        // count entries when a row is bound.
        final ArrivalScheduleItemViewModel arrivalTimesItem = this.viewModel.get(position);
        holder.dayView.setText(arrivalTimesItem.getDayName());
        holder.timesView.setText(arrivalTimesItem.getTimesText());
    }

    @Override
    public int getItemCount() {
        return this.count;
    }

    /**
     * Looks up the day and times views once per inflated row, so binds only set text.
     */
    static class ArrivalTimesViewHolder extends RecyclerView.ViewHolder {
        TextView dayView;
        TextView timesView;

        ArrivalTimesViewHolder(View itemView) {
            super(itemView);
            dayView = (TextView) itemView.findViewById(AppResources.IdRes.arrival_day_text_view);
            timesView = (TextView) itemView.findViewById(AppResources.IdRes.arrival_times_text_view);
        }
    }
}
