/*
 * Card holding a single add-vehicle button whose click handler is set from outside through
 * setData. Its initView does no injection, only inflating and binding.
 */
package de.torvatec.connected.lib.vehicle_list.views;

import android.content.Context;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.AppResources.LayoutIds;

public class AddNewVehicleCard extends VehicleCard {
    @BindView(2131492972)
    Button addVehicle;

    public AddNewVehicleCard(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        inflate(getContext(), LayoutIds.card_add_vehicle, this);
        ButterKnife.bind(this);
    }

    public void setData(OnClickListener clickAdd) {
        // Replaces any earlier listener; passing null removes the handler.
        this.addVehicle.setOnClickListener(clickAdd);
    }
}
