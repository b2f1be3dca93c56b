/*
 * Records the touch-down point and, on touch-up, grows a translucent circle from it over 200 ms
 * while the normal click fires. When the circle has reached the farthest corner, it is cleared and
 * the listener is called. The radius field is shared: the animator writes it each frame and
 * invalidates, and onDraw paints only while it is above zero.
 */
package de.torvatec.connected.lib.common.widgets.ripple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * View that draws a growing circle from the point where it was touched and tells its
 * {@link RippleAnimationListener} when the circle has filled the view.
 */
public class RippleView extends View {

    private static final long RIPPLE_DURATION_MILLIS = 200;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RippleAnimationListener rippleAnimationListener;
    private float centerX;
    private float centerY;
    private float radius;
    private ValueAnimator animator;

    public RippleView(Context context) {
        super(context);
        init();
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RippleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Alpha 60 of 255, so the circle tints the content beneath rather than covering it.
        paint.setColor(Color.argb(60, 255, 255, 255));
        setClickable(true);
    }

    public void setRippleAnimationListener(RippleAnimationListener rippleAnimationListener) {
        this.rippleAnimationListener = rippleAnimationListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                centerX = event.getX();
                centerY = event.getY();
                // Returning true on down claims the gesture, so the matching ACTION_UP is
                // delivered here.
                return true;
            case MotionEvent.ACTION_UP:
                startRipple();
                performClick();
                return true;
            // Move and cancel events fall through to the default handling, so only a lift starts a
            // ripple.
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void startRipple() {
        // A tap during a running ripple starts no new circle, but performClick still runs for it.
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Distance to the farthest corner. For example, a touch at (30, 40) in a 100×100 view
        // gives hypot(70, 60) ≈ 92.2, so the circle covers the whole view when it ends.
        float maxRadius = (float) Math.hypot(Math.max(centerX, getWidth() - centerX),
                Math.max(centerY, getHeight() - centerY));
        animator = ValueAnimator.ofFloat(0f, maxRadius);
        animator.setDuration(RIPPLE_DURATION_MILLIS);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting to 0 makes onDraw skip the circle, clearing it before the listener
                // runs.
                radius = 0;
                invalidate();
                if (rippleAnimationListener != null) {
                    rippleAnimationListener.onRippleAnimationEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (radius > 0) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
