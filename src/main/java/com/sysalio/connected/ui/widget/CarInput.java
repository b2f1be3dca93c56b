/*
 * Speller widget that pushes the current input text and the suggestion rows to the car, and turns
 * the car's four input actions (key, delete, delete all, suggestion chosen) into listener calls.
 * Unlike the button, each input action is reported as handled even with no listener set, so
 * dispatch stops at this widget. Other action ids and every HMI event return false.
 */
package com.sysalio.connected.ui.widget;

import com.sysalio.connected.internal.ui.ActionReceiver;
import com.sysalio.connected.internal.ui.property.PropertyBag;

import de.torvatec.idrive.BMWRemoting;

import java.util.Map;

/**
 * A speller: the car's text input with a suggestion list.
 */
public class CarInput extends CarWidget implements ActionReceiver {

    public interface OnInputKeyListener {
        void onInputKey(CarInput input, String key);

        void onInputDelete(CarInput input);

        void onInputDeleteAll(CarInput input);
    }

    public interface OnInputSuggestionListener {
        void onInputSuggestion(CarInput input, int position);
    }

    private OnInputKeyListener mOnInputKeyListener;
    private OnInputSuggestionListener mOnInputSuggestionListener;

    public CarInput(int id, String text, PropertyBag properties) {
        super(id, text, properties);
    }

    /**
     * Shows the text as the current input.
     */
    public void setInputText(String text) {
        // mText mirrors only text set from this side, because onAction never appends the keys
        // typed in the car, so a listener has to call this method to keep both in step.
        mText = text;
        WidgetSupport.setData(this, "input", text);
    }

    /**
     * Shows the rows of the adapter as suggestions.
     */
    public void setInputSuggestions(CarListAdapter<?> adapter) {
        // The rows are copied once through toRows, and no observer is registered as CarList does,
        // so later adapter changes need another call. A null adapter sends a null model.
        WidgetSupport.setData(this, "suggestions", adapter == null ? null : adapter.toRows());
    }

    public void setOnInputKeyListener(OnInputKeyListener listener) {
        mOnInputKeyListener = listener;
    }

    public void setOnInputSuggestionListener(OnInputSuggestionListener listener) {
        mOnInputSuggestionListener = listener;
    }

    @Override
    public boolean onAction(int actionId, Map<Integer, Object> args) {
        switch (actionId) {
            case BMWRemoting.ACTION_INPUT_KEY:
                if (mOnInputKeyListener != null) {
                    // The key arrives in argument 0. A missing map or entry becomes an empty
                    // string, and a non-string value is turned into text with toString.
                    Object key = args == null ? null : args.get(0);
                    mOnInputKeyListener.onInputKey(this, key == null ? "" : key.toString());
                }
                // Returning true even with no listener consumes the action.
                return true;
            case BMWRemoting.ACTION_INPUT_DELETE:
                if (mOnInputKeyListener != null) {
                    mOnInputKeyListener.onInputDelete(this);
                }
                return true;
            case BMWRemoting.ACTION_INPUT_DELETE_ALL:
                if (mOnInputKeyListener != null) {
                    mOnInputKeyListener.onInputDeleteAll(this);
                }
                return true;
            case BMWRemoting.ACTION_INPUT_SUGGESTION:
                if (mOnInputSuggestionListener != null) {
                    // The position comes from argument 0 through intArg and is -1 when that
                    // argument is absent or not a number.
                    mOnInputSuggestionListener.onInputSuggestion(this, WidgetSupport.intArg(args));
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onHmiEvent(int eventId, Map<Integer, Object> args) {
        return false;
    }
}
