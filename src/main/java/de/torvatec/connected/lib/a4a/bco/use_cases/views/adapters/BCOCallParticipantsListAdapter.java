/*
 * Shows each BCOTextStringContainer as a one-column car list row holding its text string. The
 * cell-type array, the value array and getColumnCount all describe that same single column.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.adapters;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

import de.torvatec.connected.lib.a4a.bco.models.BCOTextStringContainer;

public class BCOCallParticipantsListAdapter extends CarListAdapter<BCOTextStringContainer> {

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[] {
                CarListItemCell.ItemCellType.CELLTYPE_TEXT_STRING
        };
    }

    @Override
    public Object[] itemToArray(int position) {
        // Values follow the order of getItemCellTypes, so index 0 is read as a
        // CELLTYPE_TEXT_STRING cell.
        return new Object[] {
                getItem(position).getText()
        };
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
}
