/*
 * Supplies rows of a car list from Trip items, with three text cells per row: the address and name
 * stacked in the first, an empty second cell, and the right half of the trip's traffic details in
 * the third.
 */
package de.torvatec.connected.lib.a4a.legacy.destinations.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.trips.manager.Trip;

public class TripCollectionCarAdapter extends CarListAdapter<Trip> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[]{
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
        };
    }

    @Override
    public Object[] itemToArray(int position) {
        Trip trip = getItem(position);
        return new Object[]{
                StringUtils.replaceNewlines(trip.getAddress()) + "\n" + StringUtils.replaceNewlines(trip.getName()),
                "", trip.getTrafficDetails().getRight()
        };
    }

}
