package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * A container (view) of a state; its text is the title shown in the car.
 */
public class CarView extends CarWidget {

    public CarView(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    public void setText(String text) {
        mText = text;
        WidgetSupport.setData(this, "text", text);
    }

    public void setText(int textId) {
        mText = null;
        WidgetSupport.setData(this, "text", textId);
    }
}
