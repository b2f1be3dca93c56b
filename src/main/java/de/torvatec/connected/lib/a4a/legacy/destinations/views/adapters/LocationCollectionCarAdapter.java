/*
 * Supplies rows of a car list from LocationInfo items: getItemCellTypes declares three text cells
 * per row, and itemToArray fills them for a position, with the address in the first cell and the
 * other two left empty.
 */
package de.torvatec.connected.lib.a4a.legacy.destinations.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.location.trip.LocationInfo;

public class LocationCollectionCarAdapter extends CarListAdapter<LocationInfo> {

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
        LocationInfo locationInfo = getItem(position);
        // The array has three entries to match the three cell types above; the two blank strings
        // fill the unused cells.
        return new Object[]{StringUtils.replaceNewlines(locationInfo.getAddress()), "", ""};
    }

}
