/*
 * Holds the views of one destination row and forwards taps to DestinationsRepository: a tap on the
 * go-now button calls navigateTo and a tap anywhere on the row calls selectDestination, each with
 * the location field.
 */
package de.torvatec.connected.lib.destinations.views;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.destinations.repository2.DestinationsRepository;
import de.torvatec.connected.lib.location.trip.LocationInfo;

/**
 * View holder for a destination list item.
 */
public class DestinationViewHolder extends RecyclerView.ViewHolder {

    public View itemView;
    public TextView nameText;
    public TextView addressText;
    /**
     * Assigned by whoever binds the row and read only when a click fires, so a recycled holder
     * reports the item bound last; it stays null until the first bind.
     */
    public LocationInfo location;

    private DestinationsRepository presenter;
    private ImageButton goNowButton;


    /**
     * Constructor.
     * @param itemView A layout used for displaying the destinations list item.
     * @param presenter a presenter generic interface related with {@link LocationInfo} objects management.
     */
    public DestinationViewHolder(View itemView, DestinationsRepository presenter) {
        super(itemView);
        this.itemView = itemView;
        this.presenter = presenter;

        // The lookups run once here because the listeners and the binder reuse these references
        // for every item later bound to this holder.
        nameText = (TextView) itemView.findViewById(R.id.destination_name_text_view);
        addressText = (TextView) itemView.findViewById(R.id.destination_address_text_view);
        goNowButton = (ImageButton) itemView.findViewById(R.id.go_now_button);

        setupGoNowButton();
        setupItemClick();
    }


    private void setupGoNowButton() {
        goNowButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                presenter.navigateTo(location);
            }
        });
    }

    private void setupItemClick() {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.selectDestination(location);
            }
        });
    }
}
