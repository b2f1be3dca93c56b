package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.RhmiPropertyType;
import com.sysalio.connected.internal.ui.property.PropertyBag;

/**
 * A text label.
 */
public class CarLabel extends CarWidget {

    public CarLabel(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    public void setText(String text) {
        mText = text;
        WidgetSupport.setData(this, "text", text);
    }

    /**
     * Shows the text with the id from the application's text resources in the car.
     */
    public void setText(int textId) {
        mText = null;
        WidgetSupport.setData(this, "text", textId);
    }

    /**
     * Shows the text with the id, formatted with the arguments.
     */
    public void setText(int textId, Object... args) {
        mText = null;
        WidgetSupport.setData(this, "text", WidgetSupport.formatted(textId, args));
    }

    public void startWaitingAnimation() {
        WidgetSupport.setProperty(this, RhmiPropertyType.WAITINGANIMATION, true);
    }

    public void stopWaitingAnimation() {
        WidgetSupport.setProperty(this, RhmiPropertyType.WAITINGANIMATION, false);
    }
}
