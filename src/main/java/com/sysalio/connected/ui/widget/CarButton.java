/*
 * Button widget whose text and image are pushed to the car through WidgetSupport, and whose car
 * actions and HMI events are routed to optional listeners. CarActivity's dispatchAction and
 * dispatchWidgetEvent reach onAction and onHmiEvent. Each returns true only when the id matches
 * and a listener is set, so a click nobody listens for counts as unhandled.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.ActionReceiver;
import com.sysalio.connected.internal.ui.property.PropertyBag;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * A button with text and an optional image.
 */
public class CarButton extends CarWidget implements ActionReceiver {

    public interface OnClickListener {
        void onClick(CarButton button);
    }

    public interface OnSelectedListener {
        void onSelected(CarButton button);
    }

    private OnClickListener mOnClickListener;
    private OnSelectedListener mOnSelectedListener;

    public CarButton(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    public void setText(String text) {
        // mText keeps the literal string, while the id-based setters clear it to null because the
        // shown text then comes from a resource id, not a string held here.
        mText = text;
        WidgetSupport.setData(this, "text", text);
    }

    public void setText(int textId) {
        mText = null;
        WidgetSupport.setData(this, "text", textId);
    }

    public void setText(int textId, Object... args) {
        mText = null;
        // The id and arguments are sent as the two-element array [textId, args] built by
        // WidgetSupport.formatted, and nothing is formatted on this side.
        WidgetSupport.setData(this, "text", WidgetSupport.formatted(textId, args));
    }

    public void setImage(int imageId) {
        WidgetSupport.setData(this, "image", imageId);
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mOnSelectedListener = listener;
    }

    @Override
    public boolean onAction(int actionId, Map<Integer, Object> args) {
        // A click with no listener set returns false, so the caller treats it as unhandled.
        if (actionId == BMWRemoting.ACTION_CLICK && mOnClickListener != null) {
            mOnClickListener.onClick(this);
            return true;
        }
        return false;
    }

    @Override
    public boolean onHmiEvent(int eventId, Map<Integer, Object> args) {
        if (eventId == BMWRemoting.EVENT_SELECTED && mOnSelectedListener != null) {
            mOnSelectedListener.onSelected(this);
            return true;
        }
        return false;
    }
}
