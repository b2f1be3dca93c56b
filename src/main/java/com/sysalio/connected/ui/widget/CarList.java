/*
 * List widget that sends its adapter's rows to the car under the "list" model and reports item
 * clicks and selections to listeners by position. An observer registered on the adapter re-sends
 * every row whenever notifyItemsChanged or updateItem runs. As a result, addItem, addItems and
 * clear on the adapter reach the car only after one of those calls, or after the adapter is set
 * again.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.ActionReceiver;
import com.sysalio.connected.internal.ui.property.PropertyBag;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * A list (table) whose rows come from a {@link CarListAdapter}.
 */
public class CarList extends CarWidget implements ActionReceiver {

    public interface OnItemClickListener {
        void onItemClick(CarList list, int position);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(CarList list, int position);
    }

    private CarListAdapter<?> mAdapter;
    private OnItemClickListener mOnItemClickListener;
    private OnItemSelectedListener mOnItemSelectedListener;

    /**
     * A single observer instance per list lets setAdapter detach it from the old adapter and
     * attach the same instance to the new one.
     */
    private final CarListAdapter.Observer mObserver = new CarListAdapter.Observer() {
        @Override
        public void onItemsChanged(CarListAdapter<?> adapter) {
            sendRows();
        }
    };

    public CarList(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    public CarListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Sets the adapter and sends its rows to the car.
     */
    public void setAdapter(CarListAdapter<?> adapter) {
        // An adapter holds one observer slot, so the old adapter is cleared first and its later
        // changes stop re-sending rows to this list.
        if (mAdapter != null) {
            mAdapter.setObserver(null);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.setObserver(mObserver);
        }
        // This runs for a null adapter too, which sends a null list model.
        sendRows();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * Sets the preview text the car shows beside the row at the position.
     */
    public void updateEntertainmentDetailsPreview(String text, int position) {
        // Sent as the two-element array [position, text] under the "preview" model. The position
        // is not checked against the adapter's size.
        WidgetSupport.setData(this, "preview", new Object[] { position, text });
    }

    private void sendRows() {
        // toRows builds every row under the adapter's lock, so each change re-sends the whole
        // list, not only the changed row.
        WidgetSupport.setData(this, "list", mAdapter == null ? null : mAdapter.toRows());
    }

    @Override
    public boolean onAction(int actionId, Map<Integer, Object> args) {
        if (actionId == BMWRemoting.ACTION_LIST_ITEM_CLICK) {
            if (mOnItemClickListener != null) {
                // The position comes from argument 0 and is -1 when it is missing or not numeric.
                mOnItemClickListener.onItemClick(this, WidgetSupport.intArg(args));
            }
            // A list click is consumed even with no listener set.
            return true;
        }
        return false;
    }

    @Override
    public boolean onHmiEvent(int eventId, Map<Integer, Object> args) {
        if (eventId == BMWRemoting.EVENT_SELECTED) {
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(this, WidgetSupport.intArg(args));
            }
            return true;
        }
        return false;
    }
}
