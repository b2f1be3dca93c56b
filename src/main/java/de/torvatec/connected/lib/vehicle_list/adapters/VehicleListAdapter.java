/*
 * Shows a RecyclerView list of the vehicles from a VehicleListPresenter, followed by one extra
 * card for adding a vehicle. getItemViewType picks one of three codes for each position,
 * onCreateViewHolder turns that code into a card and holder, and onBindViewHolder checks the
 * holder's class to fill it. A4A_ONLY vehicles get a card with a null click listener. Other
 * vehicles get a card whose clicks go to the VehicleListItemListener, or to its disabled-selection
 * callback while readOnly is set. Both vehicle holders mark a card selected when its vehicle
 * equals the presenter's selected vehicle at bind time.
 */
package de.torvatec.connected.lib.vehicle_list.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import de.torvatec.connected.lib.common.singleton.Singleton;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.info.VehicleInfo;
import de.torvatec.connected.lib.vehicle_list.presenter.VehicleListPresenter;
import de.torvatec.connected.lib.vehicle_list.views.A4AConnectedVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.AddNewVehicleCard;
import de.torvatec.connected.lib.vehicle_list.views.MappedVehicleCard;

import java.util.List;

/**
 * Adapter for vehicle list.
 */
public class VehicleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final VehicleListPresenter vehicleList;
    /**
     * Read once in the constructor. Positions 0 to size-1 map to its elements, and position size
     * maps to the add card.
     */
    private final List<Vehicle> vehicles;
    private VehicleListItemListener listener;
    /**
     * Read at click time by MappedVehicleViewHolder, so changing it takes effect without
     * rebinding.
     */
    private boolean readOnly;

    public VehicleListAdapter(@NonNull final VehicleListPresenter vehicleList) {
        this.vehicleList = vehicleList;
        this.vehicles = vehicleList.getVehicles();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {

        final RecyclerView.ViewHolder holder;

        // viewType comes from getItemViewType, and any code other than 100 or 75 falls through to
        // the mapped vehicle card.
        if(viewType == 100) {
            final AddNewVehicleCard card = new AddNewVehicleCard(parent.getContext());
            holder = new AddVehicleViewHolder(card);

        } else if (viewType == 75) {
            final A4AConnectedVehicleCard card = new A4AConnectedVehicleCard(parent.getContext());
            holder = new ConnectedVehicleViewHolder(card);

        } else {
            final MappedVehicleCard card = new MappedVehicleCard(parent.getContext());
            holder = new MappedVehicleViewHolder(card);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof AddVehicleViewHolder) {

            final AddVehicleViewHolder addHolder = (AddVehicleViewHolder)holder;
            addHolder.bindClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    // The add card needs no vehicle; its click passes Singleton.INSTANCE to
                    // whatever the presenter's getVinState() returns.
                    vehicleList.getVinState().call(Singleton.INSTANCE);
                }
            });

        } else if(holder instanceof ConnectedVehicleViewHolder){
            final ConnectedVehicleViewHolder mappedHolder = (ConnectedVehicleViewHolder)holder;

            mappedHolder.bind(vehicles.get(position));
        } else if(holder instanceof MappedVehicleViewHolder){
            final MappedVehicleViewHolder mappedHolder = (MappedVehicleViewHolder)holder;

            mappedHolder.bind(vehicles.get(position), listener);
        }
    }

    @Override
    public int getItemViewType(final int position) {

        // 100: "add vehicle" card, 75: A4A-only vehicle, 50: mapped vehicle
        final int itemType;

        // Checked first because position equals size only for the trailing add card, and
        // vehicles.get(size) would throw.
        if(position == vehicles.size()) {
            itemType = 100;

        } else if(vehicles.get(position) != null
                && vehicles.get(position).getA4aStatus() == VehicleInfo.A4aStatus.A4A_ONLY){

            itemType = 75;

        } else {
            itemType = 50;
        }

        return itemType;
    }

    public void setListener(final VehicleListItemListener listener) {
        this.listener = listener;
    }

    public void setReadOnly(final boolean readOnly) {
        this.readOnly = readOnly;
    }

    public boolean isReadOnly(){
        return this.readOnly;
    }

    @Override
    public int getItemCount() {
        // One more than the vehicle count, to make room for the add card. With no vehicles nothing
        // is shown, not even the add card; for example, 3 vehicles give 4 items, with the add card
        // at position 3.
        return vehicles.size() == 0 ? 0 : vehicles.size() + 1;
    }

    private static class AddVehicleViewHolder extends RecyclerView.ViewHolder {

        private final AddNewVehicleCard card;

        AddVehicleViewHolder(@NonNull final AddNewVehicleCard card) {
            super(card);
            this.card = card;
        }

        public void bindClickListener(final View.OnClickListener clickListener) {
            this.card.setData(clickListener);
        }
    }

    /**
     * Not static, so clicks can read the adapter's readOnly flag and binding can reach the
     * presenter.
     */
    private class MappedVehicleViewHolder extends RecyclerView.ViewHolder {

        private final MappedVehicleCard card;

        MappedVehicleViewHolder(@NonNull final MappedVehicleCard card) {
            super(card);
            this.card = card;
        }

        public void bind(@NonNull final Vehicle vehicle,
                @NonNull final VehicleListItemListener listener) {

            final View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    if (!readOnly) {
                        // getAdapterPosition is read when the click happens, so it reflects moves
                        // since binding; RecyclerView returns NO_POSITION (-1) if the item is no
                        // longer laid out.
                        listener.onVehicleClick(vehicle, getAdapterPosition());
                    } else {
                        listener.onSelectionDisabledClick();
                    }
                }
            };

            // Selection is computed at bind time, so a newly selected vehicle shows only after the
            // adapter rebinds this item.
            this.card.bind(vehicle, vehicle.equals(vehicleList.getSelectedVehicle()), clickListener);
        }

    }

    private class ConnectedVehicleViewHolder extends RecyclerView.ViewHolder {

        private final A4AConnectedVehicleCard card;

        ConnectedVehicleViewHolder(@NonNull final A4AConnectedVehicleCard card) {
            super(card);
            this.card = card;
        }

        public void bind(@NonNull final Vehicle vehicle) {

            this.card.bind(vehicle, vehicle.equals(vehicleList.getSelectedVehicle()), null);
        }

    }

}
