/*
 * Lets a list row be dragged left to uncover the actions under it. A ViewDragHelper captures only
 * the surface and clamps it between the closed left (the left padding) and the open left (padding
 * minus the bottom view's width). Touches go to the helper and computeScroll drives settle
 * animations. Every position change passes through dispatchSwipeEvent, which compares it with
 * lastLeft to raise start, update and open or close callbacks. After each layout, lastLeft is
 * reset and reveal listeners re-apply the row's open state.
 */
package de.torvatec.connected.lib.find_mate.customview.swipeview;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row that can be swiped to the left to reveal the actions behind it. The first child is the
 * bottom view with the actions, the last child the surface that is dragged.
 */
public class FindMateTagSwipeLayout extends FrameLayout {

    public enum OpenStatus {
        OPEN,
        MIDDLE,
        CLOSE
    }

    /** Follows the swipe of the layout. */
    public interface SwipeLayoutListener {
        void onStartOpen(FindMateTagSwipeLayout layout);

        void onOpen(FindMateTagSwipeLayout layout);

        void onStartClose(FindMateTagSwipeLayout layout);

        void onClose(FindMateTagSwipeLayout layout);

        void onUpdate(FindMateTagSwipeLayout layout, int leftOffset, int topOffset);

        void onHandRelease(FindMateTagSwipeLayout layout, float xvel, float yvel);
    }

    /** Applies the open state a row should have after it was laid out. */
    public interface SwipeRevealListener {
        void applyOpenState(FindMateTagSwipeLayout layout);
    }

    private final ViewDragHelper dragHelper;
    private final List<SwipeLayoutListener> swipeListeners = new ArrayList<>();
    private final List<SwipeRevealListener> revealListeners = new ArrayList<>();
    /**
     * Last surface left reported to swipe listeners; dispatchSwipeEvent compares against it to
     * detect leaving or reaching an end position.
     */
    private int lastLeft;

    public FindMateTagSwipeLayout(Context context) {
        this(context, null);
    }

    public FindMateTagSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addSwipeListener(SwipeLayoutListener listener) {
        swipeListeners.add(listener);
    }

    public void addRevealListener(SwipeRevealListener listener) {
        revealListeners.add(listener);
    }

    private View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private View getBottomView() {
        return getChildCount() < 2 ? null : getChildAt(0);
    }

    /**
     * It is 0 before measuring or with fewer than two children, and then the surface cannot move.
     */
    private int getDragDistance() {
        View bottom = getBottomView();
        return bottom == null ? 0 : bottom.getMeasuredWidth();
    }

    public OpenStatus getOpenStatus() {
        View surface = getSurfaceView();
        if (surface == null) {
            return OpenStatus.CLOSE;
        }
        int left = surface.getLeft();
        // Closed is checked first, so with a drag distance of 0 both ends coincide and the row
        // reads as CLOSE. Example: padding 0 and bottom width 120 give CLOSE at left 0, OPEN at
        // -120 and MIDDLE at -50.
        if (left == getPaddingLeft()) {
            return OpenStatus.CLOSE;
        }
        if (left == getPaddingLeft() - getDragDistance()) {
            return OpenStatus.OPEN;
        }
        return OpenStatus.MIDDLE;
    }

    public void open() {
        open(true, true);
    }

    /**
     * @param smooth animate to the open position
     * @param notify tell the swipe listeners
     */
    public void open(boolean smooth, boolean notify) {
        moveTo(getPaddingLeft() - getDragDistance(), smooth, notify);
    }

    public void close() {
        close(true, true);
    }

    /**
     * @param smooth animate to the closed position
     * @param notify tell the swipe listeners
     */
    public void close(boolean smooth, boolean notify) {
        moveTo(getPaddingLeft(), smooth, notify);
    }

    private void moveTo(int left, boolean smooth, boolean notify) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        // smoothSlideViewTo returns false when the surface is already there, and the zero offset
        // below then changes nothing; when it returns true, the slide continues through
        // computeScroll and onViewPositionChanged.
        if (smooth && dragHelper.smoothSlideViewTo(surface, left, getPaddingTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            surface.offsetLeftAndRight(left - surface.getLeft());
        }
        if (notify) {
            dispatchSwipeEvent(surface.getLeft());
        } else {
            // Without notification lastLeft still follows the surface, so a later dispatch does
            // not report a start or an arrival from a stale position.
            lastLeft = surface.getLeft();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Layout places the surface anew, so tracking restarts at the closed position before
        // reveal listeners may reopen the row.
        lastLeft = getPaddingLeft();
        for (SwipeRevealListener listener : revealListeners) {
            listener.applyOpenState(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return getSurfaceView() != null && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getSurfaceView() == null) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view, so the helper sees the
        // whole drag.
        return true;
    }

    @Override
    public void computeScroll() {
        // continueSettling moves the surface one step and returns true while the slide runs, so a
        // frame is posted again until it ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void dispatchSwipeEvent(int surfaceLeft) {
        int open = getPaddingLeft() - getDragDistance();
        int closed = getPaddingLeft();
        for (SwipeLayoutListener listener : swipeListeners) {
            // For each listener the order is start, update, then arrival. With padding 0 and width
            // 120, a move from 0 to -10 gives onStartOpen and onUpdate(-10); a move from -110 to
            // -120 gives onUpdate(-120) and onOpen.
            if (lastLeft == closed && surfaceLeft != closed) {
                listener.onStartOpen(this);
            } else if (lastLeft == open && surfaceLeft != open) {
                listener.onStartClose(this);
            }
            listener.onUpdate(this, surfaceLeft - getPaddingLeft(), 0);
            if (surfaceLeft == open && lastLeft != open) {
                listener.onOpen(this);
            } else if (surfaceLeft == closed && lastLeft != closed) {
                listener.onClose(this);
            }
        }
        lastLeft = surfaceLeft;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == getSurfaceView();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            int min = getPaddingLeft() - getDragDistance();
            // Keeps the surface within padding minus width and padding: with padding 0 and width
            // 120, a drag to -200 becomes -120 and one to 30 becomes 0.
            return Math.max(min, Math.min(left, getPaddingLeft()));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return getDragDistance();
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            dispatchSwipeEvent(left);
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            for (SwipeLayoutListener listener : swipeListeners) {
                listener.onHandRelease(FindMateTagSwipeLayout.this, xvel, yvel);
            }
            // Halfway point: padding 0 and width 120 give -60. A leftward fling opens and a
            // rightward one closes; with no velocity, a release at -80 opens and one at -40
            // closes.
            int half = getPaddingLeft() - getDragDistance() / 2;
            if (xvel < 0 || (xvel == 0 && releasedChild.getLeft() < half)) {
                open();
            } else {
                close();
            }
        }
    }
}
