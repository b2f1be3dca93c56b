/*
 * Separator widget that adds no behaviour beyond the constructor it passes to CarWidget.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * A separator line between widgets.
 */
public class CarSeparator extends CarWidget {

    public CarSeparator(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }
}
