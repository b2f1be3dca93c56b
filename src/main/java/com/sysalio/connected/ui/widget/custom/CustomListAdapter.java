package com.sysalio.connected.ui.widget.custom;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarListItemCell;

/**
 * Items of a {@link CarCustomList}. Each row is one {@link CustomListItem}.
 */
public class CustomListAdapter extends CarListAdapter<CustomListItem> {

    /**
     * @return {@code count} new, empty items (not yet added)
     */
    public CustomListItem[] createItems(int count) {
        CustomListItem[] items = new CustomListItem[Math.max(count, 0)];
        for (int i = 0; i < items.length; i++) {
            items[i] = new CustomListItem();
        }
        return items;
    }

    @Override
    public CarListItemCell.ItemCellType[] getItemCellTypes() {
        return new CarListItemCell.ItemCellType[0];
    }

    @Override
    public Object[] itemToArray(int position) {
        return new Object[] { getItem(position).getValues() };
    }

    @Override
    public int getColumnCount() {
        return 1;
    }
}
