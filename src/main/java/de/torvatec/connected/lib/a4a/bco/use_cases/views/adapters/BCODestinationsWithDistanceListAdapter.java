/*
 * Renders each BCOImageIdTextStringTextStringContainer as a three-column car list row. An image id
 * cell comes first, then two text string cells taken from the item's middle and right texts.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringTextStringContainer;

public class BCODestinationsWithDistanceListAdapter
        extends CarListAdapter<BCOImageIdTextStringTextStringContainer> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int position) {
        // Values follow the cell-type order: index 0 is the image id, index 1 getTextMiddle and
        // index 2 getTextRight. Swapping the two texts would swap their columns.
        BCOImageIdTextStringTextStringContainer item = getItem(position);
        return new Object[] {
                item.getImageId(),
                item.getTextMiddle(),
                item.getTextRight()
        };
    }

    @Override
    public int getColumnCount() {
        // Equals the three entries in both arrays above.
        return 3;
    }
}
