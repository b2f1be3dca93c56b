package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * The entry of a car application in the car's menu; selecting it calls
 * {@link com.sysalio.connected.CarApplication#onEntryButtonClicked(CarEntryButton)}.
 */
public class CarEntryButton extends CarWidget {

    public CarEntryButton(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }
}
