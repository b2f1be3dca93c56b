/*
 * Shows one dot per PIN digit, drawn full for digits already entered and empty for the rest. Dot
 * drawables come from XML attributes, falling back to built-in drawables when an attribute is
 * missing or no attributes are given. The dot row is empty after construction; setPinLength adds
 * the dot views, and updateFilledDots then switches their images to match the number of digits
 * entered.
 */
package de.torvatec.connected.lib.pin.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import de.torvatec.connected.lib.AppResources;

import java.util.ArrayList;
import java.util.List;

/**
 * Round pin code attempt view.
 * <p/>
 * This view should have the provided length and should be able to
 * flip between full dot and empty dot drawables.
 */

public class PinCodeRoundView extends RelativeLayout {

    private Context context;

    /**
     * Images swapped onto each dot; both are always set, from attributes or from the built-in
     * fallbacks.
     */
    private Drawable emptyDot;
    private Drawable fullDot;
    /**
     * Dots in left-to-right order, index i standing for digit i + 1.
     */
    private List<ImageView> dots;
    private ViewGroup dotContainer;

    public PinCodeRoundView(Context context) {
        this(context, null);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinCodeRoundView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyAttributes(attrs, defStyle);
    }

    /**
     * Both branches inflate the same layout and find the same container; only the attribute branch
     * can take custom dot drawables.
     */
    private void applyAttributes(AttributeSet attrs, int defStyle) {
        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppResources.styleable.PinCodeView, defStyle, 0);
            try {
                emptyDot = typedArray.getDrawable(AppResources.styleable.PinCodeView_lp_empty_pin_dot);
                // A missing attribute falls back to the built-in empty dot, and the next lines do
                // the same for the full dot.
                if (emptyDot == null) emptyDot = getResources().getDrawable(AppResources.ResourceDrawable.pin_code_round_empty);
                fullDot = typedArray.getDrawable(AppResources.styleable.PinCodeView_lp_full_pin_dot);
                if (fullDot == null) fullDot = getResources().getDrawable(AppResources.ResourceDrawable.pin_code_round_full);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with this as root attaches the layout here and returns this view, in
                // which the dot container is looked up.
                PinCodeRoundView roundView = (PinCodeRoundView) inflater.inflate(AppResources.LayoutIds.view_round_pin_code, this);
                dotContainer = (ViewGroup) roundView.findViewById(AppResources.IdRes.round_container);
                dots = new ArrayList<>();

            } finally {
                typedArray.recycle();
            }
        } else {
            emptyDot = getResources().getDrawable(AppResources.ResourceDrawable.pin_code_round_empty);
            fullDot = getResources().getDrawable(AppResources.ResourceDrawable.pin_code_round_full);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            PinCodeRoundView roundView = (PinCodeRoundView) inflater.inflate(AppResources.LayoutIds.view_round_pin_code, this);
            dotContainer = (ViewGroup) roundView.findViewById(AppResources.IdRes.round_container);
            dots = new ArrayList<>();
        }
    }

    /**
     * Fills dots whose index is below the count. Example with 4 dots and 2 digits: indexes 0 and 1
     * get the full dot, 2 and 3 the empty one; 0 empties all, and any count of at least 4 fills
     * all.
     */
    public void updateFilledDots(int enteredPin) {

        for (int i = 0; i < dots.size(); i++) {
            if ((enteredPin - 1) >= i) {
                dots.get(i).setImageDrawable(fullDot);
            } else {
                dots.get(i).setImageDrawable(emptyDot);
            }
        }
    }

    /**
     * Appends pinLength new dots to those already present, so calling it again lengthens the row
     * instead of replacing it.
     */
    public void setPinLength(int pinLength) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < pinLength; i++) {
            // Inflated without attaching so the container's layout params apply, then added
            // explicitly so the dot can also be kept in the list.
            ImageView imageView = (ImageView) inflater.inflate(AppResources.LayoutIds.view_round, dotContainer, false);
            dotContainer.addView(imageView);
            dots.add(imageView);
        }
        // New dots start empty whatever digits were entered before.
        updateFilledDots(0);
    }
}
