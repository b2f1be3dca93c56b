package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * A button of a state's side toolbar: an image with a tooltip.
 */
public class CarToolbarButton extends CarButton {

    public CarToolbarButton(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    /**
     * Sets the tooltip to the text with the id from the application's text resources.
     */
    public void setToolTipText(int textId) {
        WidgetSupport.setData(this, "tooltip", textId);
    }
}
