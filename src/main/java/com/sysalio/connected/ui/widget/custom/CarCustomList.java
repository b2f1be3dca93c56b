package com.sysalio.connected.ui.widget.custom;

import com.sysalio.connected.internal.ui.property.PropertyBag;
import com.sysalio.connected.ui.widget.CarList;

/**
 * A list whose items are filled into an item template of the car (see {@link CustomListItem}).
 */
public class CarCustomList extends CarList {

    public CarCustomList(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    /**
     * @return a new, empty adapter for this list (not yet set)
     */
    public CustomListAdapter createAdapter() {
        return new CustomListAdapter();
    }
}
