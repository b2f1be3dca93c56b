/*
 * Turns FindMate tag containers into three-cell car list rows: getItemCellTypes declares the cell
 * kinds and itemToArray fills them.
 */
package de.torvatec.connected.lib.a4a.findmate.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.findmate.models.FMImageIdTextStringImageIdContainer;

/**
 * Car list adapter of the FindMate tags: status image, tag name, range image.
 */
public class FMTagListAdapter extends CarListAdapter<FMImageIdTextStringImageIdContainer> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        // The order is fixed: cells 0 and 2 are image ids and cell 1 is a text string. itemToArray
        // must return its values at the same indexes, or images and text land in the wrong cells.
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID
        };
    }

    @Override
    public Object[] itemToArray(int position) {
        FMImageIdTextStringImageIdContainer item = getItem(position);
        // The left image id, the text and the right image id are placed to match cells 0, 1 and 2
        // declared above.
        return new Object[] {
                item.getLeftImageId(),
                item.getText(),
                item.getRightImageId()
        };
    }
}
