package de.torvatec.connected.lib.common.widgets.three_state_bottom_sheet;

import android.content.Context;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Bottom sheet behavior with the three states hidden, collapsed (peeking) and expanded. Set it on
 * a child of a CoordinatorLayout with app:layout_behavior.
 */
public class ThreeStateBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    public ThreeStateBottomSheetBehavior() {
        super();
    }

    public ThreeStateBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return the ThreeStateBottomSheetBehavior of the given CoordinatorLayout child.
     * @throws IllegalArgumentException if the view has no such behavior.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> ThreeStateBottomSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof ThreeStateBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with ThreeStateBottomSheetBehavior");
        }
        return (ThreeStateBottomSheetBehavior<V>) behavior;
    }
}
