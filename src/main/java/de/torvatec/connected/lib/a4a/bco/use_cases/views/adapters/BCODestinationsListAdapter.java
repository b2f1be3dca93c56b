/*
 * Renders each BCOImageIdTextStringContainer as a two-column car list row: an image id cell
 * followed by a text string cell.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.bco.models.BCOImageIdTextStringContainer;

public class BCODestinationsListAdapter extends CarListAdapter<BCOImageIdTextStringContainer> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_IMAGE_ID,
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int position) {
        // The item is fetched once and read for both cells. Array order matches getItemCellTypes,
        // so index 0 is the image id and index 1 the text.
        BCOImageIdTextStringContainer item = getItem(position);
        return new Object[] {
                item.getImageId(),
                item.getText()
        };
    }

    @Override
    public int getColumnCount() {
        // Kept equal to the length of both arrays above, here 2.
        return 2;
    }
}
