/*
 * Radio group that tracks the checked button id locally and keeps it in step both ways. check
 * pushes a chosen id to the car, and the car's radio-checked action updates the id and notifies
 * the listener. check itself never calls the listener, and HMI events are never handled.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.ActionReceiver;
import com.sysalio.connected.internal.ui.property.PropertyBag;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * A group of radio buttons of which one is checked.
 */
public class CarRadioButtonGroup extends CarWidget implements ActionReceiver {

    public interface OnCheckedChangedListener {
        /**
         * @param checkedId id of the radio button now checked
         */
        void onCheckedChanged(CarRadioButtonGroup group, int checkedId);
    }

    private OnCheckedChangedListener mListener;
    /**
     * -1 means nothing is checked yet. intArg also yields -1 when the car's action has no numeric
     * argument 0, so the same value appears in that case.
     */
    private int mCheckedId = -1;

    public CarRadioButtonGroup(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    /**
     * Checks the radio button with the id.
     */
    public void check(int radioButtonId) {
        mCheckedId = radioButtonId;
        WidgetSupport.setData(this, "checked", radioButtonId);
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onAction(int actionId, Map<Integer, Object> args) {
        // Any other action returns false, so it counts as not handled by this widget.
        if (actionId != BMWRemoting.ACTION_RADIO_CHECKED) {
            return false;
        }
        // The id is stored before the listener runs, so the field already holds the new id during
        // the callback.
        mCheckedId = WidgetSupport.intArg(args);
        if (mListener != null) {
            mListener.onCheckedChanged(this, mCheckedId);
        }
        return true;
    }

    @Override
    public boolean onHmiEvent(int eventId, Map<Integer, Object> args) {
        return false;
    }
}
