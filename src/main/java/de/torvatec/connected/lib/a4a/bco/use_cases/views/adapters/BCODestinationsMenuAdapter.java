/*
 * Renders each BCOImageIdTextIdContainer as a two-column menu row: an image id cell and a text id
 * cell, rather than a ready-made string.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextIdContainer;

public class BCODestinationsMenuAdapter extends CarListAdapter<BCOImageIdTextIdContainer> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_ID
        };
    }

    @Override
    public Object[] itemToArray(int position) {
        // Read once and mapped in cell-type order: index 0 becomes the image id and index 1 the
        // text id.
        BCOImageIdTextIdContainer item = getItem(position);
        return new Object[] {
                item.getImageId(),
                item.getTextId()
        };
    }

    @Override
    public int getColumnCount() {
        // Matches the two entries returned by both getItemCellTypes and itemToArray.
        return 2;
    }
}
