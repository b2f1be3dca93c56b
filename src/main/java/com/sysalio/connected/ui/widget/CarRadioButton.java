/*
 * Radio button widget whose label can be set as a literal string or as a text resource id, each
 * pushed to the car through WidgetSupport.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * A radio button of a {@link CarRadioButtonGroup}.
 */
public class CarRadioButton extends CarWidget {

    public CarRadioButton(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    public void setText(String text) {
        mText = text;
        WidgetSupport.setData(this, "text", text);
    }

    public void setText(int textId) {
        // Clearing mText marks that the label now comes from an id.
        mText = null;
        WidgetSupport.setData(this, "text", textId);
    }
}
