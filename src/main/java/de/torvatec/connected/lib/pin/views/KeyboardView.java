/*
 * Builds the PIN pad: it inflates the key layout, collects the eleven KeyboardButtonView keys
 * (digits 0 to 9 plus clear) and registers itself as click listener on each. A click is mapped
 * from the clicked view's id to a PinButton and handed to one PinInputListener, which the same
 * setter also attaches to every key for ripple-end callbacks. Without XML attributes, or in the
 * layout editor, nothing is inflated, the key list stays empty and no clicks are reported.
 */
package de.torvatec.connected.lib.pin.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.pin.model.PinButton;
import de.torvatec.connected.lib.pin.model.PinInputListener;

import java.util.ArrayList;
import java.util.List;

/**
 * This view contains the buttons 0 through 9 and a clear button.
 */

public class KeyboardView extends RelativeLayout
        implements View.OnClickListener {
    private Context context;
    private PinInputListener listener;
    /**
     * Starts empty so setKeyboardButtonClickedListener can loop safely even when no layout was
     * inflated.
     */
    private List<KeyboardButtonView> buttons = new ArrayList<>();

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        inflateLayout(attrs);
    }

    /**
     * Inflating with this as root attaches the keys to this view and returns this view, which is
     * searched for the key ids.
     */
    private void inflateLayout(AttributeSet attrs) {
        if (attrs != null && !isInEditMode()) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            KeyboardView keyboardView = (KeyboardView) inflater
                    .inflate(AppResources.LayoutIds.view_keyboard, this);
            bindButtons(keyboardView);
        }
    }

    /**
     * Translates the clicked key id into a PinButton; ids that match no key are ignored, and
     * nothing happens while no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (listener != null) {
            if (v.getId() == AppResources.IdRes.pin_code_button_0) {
                listener.onKeyPressed(PinButton.BUTTON_0);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_1) {
                listener.onKeyPressed(PinButton.BUTTON_1);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_2) {
                listener.onKeyPressed(PinButton.BUTTON_2);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_3) {
                listener.onKeyPressed(PinButton.BUTTON_3);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_4) {
                listener.onKeyPressed(PinButton.BUTTON_4);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_5) {
                listener.onKeyPressed(PinButton.BUTTON_5);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_6) {
                listener.onKeyPressed(PinButton.BUTTON_6);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_7) {
                listener.onKeyPressed(PinButton.BUTTON_7);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_8) {
                listener.onKeyPressed(PinButton.BUTTON_8);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_9) {
                listener.onKeyPressed(PinButton.BUTTON_9);
            } else if (v.getId() == AppResources.IdRes.pin_code_button_clear) {
                listener.onKeyPressed(PinButton.BUTTON_CLEAR);
            }
        }
    }

    /**
     * Call after construction; the listener replaces any earlier one both here and on every key,
     * so it receives key presses and ripple-end events alike.
     */
    public void setKeyboardButtonClickedListener(PinInputListener listener) {
        this.listener = listener;
        for (KeyboardButtonView buttonView : buttons) {
            buttonView.setOnRippleAnimationEndListener(listener);
        }
    }

    /**
     * Fills the list in digit order followed by clear; onClick does not rely on this order, since
     * it matches by id.
     */
    private void bindButtons(KeyboardView keyboardView) {
        buttons = new ArrayList<>();
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_0));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_1));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_2));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_3));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_4));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_5));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_6));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_7));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_8));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_9));
        buttons.add((KeyboardButtonView) keyboardView.findViewById(AppResources.IdRes.pin_code_button_clear));
        // Every key reports its clicks back to onClick of this view.
        for (View button : buttons) {
            button.setOnClickListener(this);
        }
    }
}
