/*
 * Turns a RadioGroup of RadioButton children into a row of joined segments with shared borders and
 * rounded outer corners. The constructors read the attributes once. After inflation each child
 * gets a text color list and a background. That background's resting layer is a two-layer fade
 * between the unchecked and checked fills, and neighbouring segments are pulled together so their
 * borders overlap. The fades are kept in a map keyed by child view id. The internal checked
 * listener uses this map to fade the new selection in and the previous one out, then passes the
 * change on to the caller's listener. Corner shapes come from an inner helper that picks radii
 * from a child's position among its siblings.
 */
package de.torvatec.connected.lib.common.widgets.segmented_control;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import de.torvatec.connected.lib.R;

import java.util.HashMap;

/**
 * SegmentedControl uses the visual affordance of connected radio buttons
 * for a patterned multiple option selection
 * <p/>
 * Set up in an xml file as a RadioGroup container, and add RadioButton
 * elements as children.
 */
public class SegmentedControl extends RadioGroup {

    private Resources resources;
    /**
     * Used for the border of every segment, the fill of the checked segment, the text of unchecked
     * segments and, at low alpha, the pressed highlight.
     */
    private int tintColor;
    private int checkedTextColor;
    /**
     * Fill of unchecked segments and the base fill of the pressed shape before it is replaced by
     * the translucent tint.
     */
    private int uncheckedTintColor;
    /**
     * Stroke width in pixels, also used as the negative right margin that makes neighbouring
     * segments share one border line.
     */
    private int borderWidth;
    /**
     * Resting background fade of each styled child, keyed by its view id, so children need
     * distinct ids for their entries to stay apart.
     */
    private HashMap<Integer, TransitionDrawable> transitions;
    /**
     * Caller's listener. The parent's own listener slot is taken by installCheckedListener, which
     * forwards to this one.
     */
    private OnCheckedChangeListener checkedChangeListener;
    /**
     * Corner radii and drawable ids, formatted for each possible segment position
     */
    private SegmentCornerRadii cornerRadii;
    /**
     * View id of the checked child from inflation or the last checked change, not a child index;
     * 0 means none is recorded yet.
     */
    private int checkedPosition;


    public SegmentedControl(Context context) {
        super(context);

        // With null attributes every value falls back to the default resource given beside it in
        // readAttributes.
        readAttributes(null);
    }

    public SegmentedControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children only exist once inflation is done, so styling, recording the initially checked
        // id and installing the listener happen here in this order. The listener needs the fades
        // already in transitions, and the recorded id lets the first change fade the initial
        // selection back out.
        styleChildren();
        if (getCheckedRadioButtonId() != View.NO_ID) {
            checkedPosition = getCheckedRadioButtonId();
        }
        installCheckedListener();
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);

        // remove view from drawable transition dictionary
        transitions.remove(child.getId());
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        /*
        The parent class' checked change listener is used internally to run the background
        transitions, so the given listener is stored and notified from there.
         */
        checkedChangeListener = listener;
    }

    /**
     * @return 0-indexed position of checked option
     */
    public int getSelectedOptionPosition() {
        // When nothing is checked the id is View.NO_ID, findViewById returns null for it and
        // indexOfChild then yields -1.
        int selectedId = getCheckedRadioButtonId();

        return indexOfChild(findViewById(selectedId));
    }

    /**
     * Read the values defined by the xml and how they inflate the SegmentedControl
     * Method also initializes properties
     *
     * @param attrs of the view tag defined in xml
     */
    private void readAttributes(AttributeSet attrs) {
        // With attrs null, as from the one-argument constructor, each lookup returns the default
        // resource value passed next to it.
        TypedArray styledAttributes = getContext().getTheme().obtainStyledAttributes(
                attrs,
                R.styleable.SegmentedControl,
                0,
                0);
        try {
            //  size of border around each segment
            borderWidth = (int) styledAttributes.getDimension(
                    R.styleable.SegmentedControl_border_width,
                    getResources().getDimension(R.dimen.segmented_control_stroke_border)
            );
            //  color of all lines and the color representing the checked box
            tintColor = styledAttributes.getColor(
                    R.styleable.SegmentedControl_tint_color,
                    getResources().getColor(R.color.segmented_control_checked_color)
            );
            // text color for checked item
            checkedTextColor = styledAttributes.getColor(
                    R.styleable.SegmentedControl_checked_text_color,
                    getResources().getColor(android.R.color.white)
            );
            // color to fill when not checked
            uncheckedTintColor = styledAttributes.getColor(
                    R.styleable.SegmentedControl_unchecked_tint_color,
                    getResources().getColor(R.color.segmented_control_unchecked_color)
            );
            //  border corner radius
            float cornerRadiusValue = styledAttributes.getDimension(
                    R.styleable.SegmentedControl_corner_radius,
                    getResources().getDimension(R.dimen.segmented_control_corner_radius)
            );

            // The corner helper is built here because every background created later needs its
            // radii. The typed array is recycled in finally even if a lookup throws.
            resources = getResources();
            transitions = new HashMap<>();
            cornerRadii = new SegmentCornerRadii(cornerRadiusValue);
        } finally {
            styledAttributes.recycle();
        }
    }

    private void installCheckedListener() {
        // Goes to the parent directly because this class's own setOnCheckedChangeListener only
        // stores the caller's listener.
        super.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each reverseTransition call runs the fade the other way; from the unchecked
                // layer the first call fades to the checked fill. The newly checked child fades in
                // here and the previously recorded child fades out below, both over 200 ms. An id
                // with no entry, such as View.NO_ID when the group is cleared, is skipped.
                TransitionDrawable checkedTransition = (TransitionDrawable) transitions.get(checkedId);
                if (checkedTransition != null) {
                    checkedTransition.reverseTransition(200);
                }
                // Zero means no child has been recorded since inflation, so there is nothing to
                // fade out.
                if (checkedPosition != 0) {
                    TransitionDrawable removedView =
                            (TransitionDrawable) transitions.get(checkedPosition);
                    if (removedView != null) {
                        removedView.reverseTransition(200);
                    }
                }
                // Recorded before notifying the caller so the next change knows which fade to
                // reverse.
                checkedPosition = checkedId;
                if (checkedChangeListener != null) {
                    checkedChangeListener.onCheckedChanged(group, checkedId);
                }
            }
        });
    }

    private void styleChildren() {
        // Every child is styled, and every child but the last also gets a right margin of minus
        // borderWidth. With a 2 px border, each segment's right stroke lies under its neighbour's
        // left stroke, so the row shows a single 2 px line between segments.
        int childCount = super.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View thisChild = getChildAt(i);

            // apply text colors and backgrounds
            styleChild(thisChild);

            // The last child keeps its original layout params, so the row ends on its own full
            // border.
            if (i == childCount - 1) {
                break;
            }

            // The fresh params copy only width, height and weight, so other settings of the old
            // params, such as gravity, are not carried over.
            RadioGroup.LayoutParams thisChildLayoutParams
                    = (RadioGroup.LayoutParams) thisChild.getLayoutParams();

            // CREATE NEW PARAMS WITH THE CURRENT WEIGHT SO IT DOESN'T GET RESET
            RadioGroup.LayoutParams nextChildLayoutParams = new RadioGroup.LayoutParams(
                    thisChildLayoutParams.width,
                    thisChildLayoutParams.height,
                    thisChildLayoutParams.weight
            );
            // overlap the borders of neighbouring segments
            nextChildLayoutParams.setMargins(0, 0, -borderWidth, 0);
            thisChild.setLayoutParams(nextChildLayoutParams);
        }
    }

    /**
     * Children are cast to Button for the text colors and to RadioButton for the initial checked
     * state, so each must be a RadioButton.
     */
    private void styleChild(View view) {
        // Use the ID as an index for the layers
        setStateColorsForView(view);
        setDrawableStatesForView(view);
    }

    private void setStateColorsForView(View view) {
        // Unchecked segments show tintColor text on the unchecked fill, and checked ones show
        // checkedTextColor on the tint fill.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked}
        };
        int[] colors = new int[]{
                tintColor,
                checkedTextColor // basically white
        };
        ColorStateList checkedTextColorState = new ColorStateList(states, colors);
        ((Button) view).setTextColor(checkedTextColorState);
    }

    private void setDrawableStatesForView(View view) {
        // Each segment gets its own three mutated shapes, so changing one segment's colors or
        // radii leaves the drawables loaded from the same resources untouched.
        GradientDrawable checkedBackground = createCheckedBackground(view);
        GradientDrawable uncheckedBackground = createUncheckedBackground(view);
        GradientDrawable touchBackground = createHighlightBackground(view);

        // Pressed highlight: the translucent tint drawn over the unchecked fill.
        LayerDrawable touchLayers =
                new LayerDrawable(new Drawable[]{uncheckedBackground, touchBackground});

        Drawable[] transitionLayers = new Drawable[]{
                uncheckedBackground, checkedBackground
        };
        TransitionDrawable mutableLayers = new TransitionDrawable(transitionLayers);
        // A child checked in xml starts on the checked layer. The zero duration makes the switch
        // immediate and keeps the toggling in the listener in step with the checked state.
        if (((RadioButton) view).isChecked()) {
            mutableLayers.reverseTransition(0);
        }

        // States are matched in the order added, so the unchecked-and-pressed case must come
        // before the wildcard, which matches every state. A checked segment that is pressed falls
        // through to the fade.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(
                new int[]{-android.R.attr.state_checked, android.R.attr.state_pressed},
                touchLayers
        );
        stateListDrawable.addState(StateSet.WILD_CARD, mutableLayers);
        // Stored under the view id for lookup by installCheckedListener and removal by
        // onViewRemoved.
        transitions.put(view.getId(), mutableLayers);

        view.setBackground(stateListDrawable);
    }

    private GradientDrawable createCheckedBackground(View thisView) {
        // Filled and stroked with the tint, with corner radii taken from the child's current
        // position.
        GradientDrawable checkedBackground =
                (GradientDrawable) resources.getDrawable(cornerRadii.getCheckedResId());
        if (checkedBackground != null) {
            checkedBackground = (GradientDrawable) checkedBackground.mutate();
            checkedBackground.setColor(tintColor);
            checkedBackground.setStroke(borderWidth, tintColor);
            checkedBackground.setCornerRadii(cornerRadii.getCornerRadii(thisView));
        }
        return checkedBackground;
    }

    private GradientDrawable createUncheckedBackground(View thisView) {
        GradientDrawable uncheckedBackground =
                (GradientDrawable) resources.getDrawable(cornerRadii.getUncheckedResId());
        if (uncheckedBackground != null) {
            uncheckedBackground = (GradientDrawable) uncheckedBackground.mutate();
            uncheckedBackground.setStroke(borderWidth, tintColor);
            uncheckedBackground.setColor(uncheckedTintColor);
            uncheckedBackground.setCornerRadii(cornerRadii.getCornerRadii(thisView));
        }

        return uncheckedBackground;
    }

    private GradientDrawable createHighlightBackground(View thisView) {
        GradientDrawable pressedBackground =
                (GradientDrawable) resources.getDrawable(cornerRadii.getUncheckedResId());
        if (pressedBackground != null) {
            pressedBackground = (GradientDrawable) pressedBackground.mutate();
            pressedBackground.setStroke(borderWidth, tintColor);
            pressedBackground.setColor(uncheckedTintColor);
            pressedBackground.setCornerRadii(cornerRadii.getCornerRadii(thisView));
            // Replaces the unchecked fill set above with the tint at alpha 50 of 255, about 20
            // percent, so the layer beneath shows through.
            pressedBackground.setColor(Color.argb(
                    50,
                    Color.red(tintColor),
                    Color.green(tintColor),
                    Color.blue(tintColor)
            ));
        }
        return pressedBackground;
    }

    /**
     * Chooses the eight corner radii for a child from its position among the group's children, and
     * hands out the same two drawable resource ids for every child.
     */
    private class SegmentCornerRadii {

        private final int checkedItemRes = R.drawable.segmented_control_item_checked;
        private final int uncheckedItemRes = R.drawable.segmented_control_item_unchecked;
        /**
         * The arrays follow GradientDrawable's order of x and y radii for top-left, top-right,
         * bottom-right and bottom-left. So the first segment rounds its left corners and the last
         * segment rounds its right corners.
         */
        private final float[] firstItemRadii;
        private final float[] lastItemRadii;
        private final float[] middleItemRadii;
        private final float[] soleItemRadii;
        private float[] radii;
        private float cornerRadius;
        /**
         * A very small non-zero radius, 0.1 dp converted to pixels, used for corners that sit
         * against a neighbour.
         */
        private final float hairlineRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0.1f,
                SegmentedControl.this.getResources().getDisplayMetrics()
        );
        /**
         * Count and index of the previous lookup, and -1 makes the first call always compute
         * radii.
         */
        private int lastChildCount = -1;
        private int lastIndex = -1;

        public SegmentCornerRadii(float cornerRadius) {
            this.cornerRadius = cornerRadius;

            firstItemRadii = new float[]{
                    this.cornerRadius, this.cornerRadius, hairlineRadius, hairlineRadius,
                    hairlineRadius, hairlineRadius, this.cornerRadius, this.cornerRadius
            };
            lastItemRadii = new float[]{
                    hairlineRadius, hairlineRadius, this.cornerRadius, this.cornerRadius,
                    this.cornerRadius, this.cornerRadius, hairlineRadius, hairlineRadius
            };
            middleItemRadii = new float[]{
                    hairlineRadius, hairlineRadius, hairlineRadius, hairlineRadius,
                    hairlineRadius, hairlineRadius, hairlineRadius, hairlineRadius
            };
            soleItemRadii = new float[]{
                    this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius,
                    this.cornerRadius, this.cornerRadius, this.cornerRadius, this.cornerRadius
            };
        }

        public int getCheckedResId() {
            return checkedItemRes;
        }

        public int getUncheckedResId() {
            return uncheckedItemRes;
        }

        public float[] getCornerRadii(View thisView) {
            updateRadii(countChildren(), indexOfView(thisView));

            // The returned array is one of the four shared fields, not a copy per child.
            return radii;
        }

        private int countChildren() {
            return SegmentedControl.this.getChildCount();
        }

        private int indexOfView(View thisView) {
            return SegmentedControl.this.indexOfChild(thisView);
        }

        // picks rounded corners for a sole, first, last or middle segment
        private void updateRadii(int childCount, int index) {
            // The same count and index as the previous call keeps the current radii.
            if (lastChildCount == childCount && lastIndex == index) {
                return;
            }

            lastChildCount = childCount;
            lastIndex = index;

            // Example with three children: index 0 is first, index 2 is last and index 1 is
            // middle. A single child rounds all four corners.
            if (lastChildCount == 1) {
                radii = soleItemRadii;
            } else if (lastIndex == 0) {
                radii = firstItemRadii;
            } else if (lastIndex == lastChildCount - 1) {
                radii = lastItemRadii;
            } else {
                radii = middleItemRadii;
            }
        }
    }
}
