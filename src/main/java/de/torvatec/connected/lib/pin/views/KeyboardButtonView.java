/*
 * Draws a single PIN pad key by inflating its own layout into itself and filling in label text, an
 * icon and ripple visibility from XML attributes. It reports the end of the ripple animation to a
 * PinInputListener set from outside, and it handles touches on itself while still passing them to
 * its children. When built without attributes or inside the layout editor, no children are
 * inflated and no ripple is hooked up.
 */
package de.torvatec.connected.lib.pin.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.widgets.ripple.RippleAnimationListener;
import de.torvatec.connected.lib.common.widgets.ripple.RippleView;
import de.torvatec.connected.lib.pin.model.PinInputListener;

/**
 * Represents a PIN pad button view with optional text, image and ripple effect.
 * This view notifies its listener whenever the ripple animation has ended.
 */

public class KeyboardButtonView extends RelativeLayout
        implements RippleAnimationListener {
    private Context context;
    private RippleView ripple;
    /**
     * Receives onClosed when the ripple ends; null until setOnRippleAnimationEndListener is
     * called.
     */
    private PinInputListener listener;

    public KeyboardButtonView(Context context) {
        this(context, null);
    }

    public KeyboardButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyAttributes(attrs, defStyle);

    }

    /**
     * Runs only with real XML attributes outside the layout editor; otherwise the view stays empty
     * and ripple stays null.
     */
    private void applyAttributes(AttributeSet attrs, int defStyle) {
        if (attrs != null && !isInEditMode()) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, AppResources.styleable.KeyboardButtonView, defStyle, 0);
            try {
                String text = typedArray.getString(AppResources.styleable.KeyboardButtonView_lp_keyboard_button_text);
                Drawable drawable = typedArray.getDrawable(AppResources.styleable.KeyboardButtonView_lp_keyboard_button_image);
                // The ripple is enabled unless the attribute explicitly sets false.
                boolean enableRipple = typedArray.getBoolean(AppResources.styleable.KeyboardButtonView_lp_keyboard_button_ripple_enabled, true);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with this as root attaches the layout to this view and returns this
                // view, so the cast to KeyboardButtonView holds.
                KeyboardButtonView keyboardButtonView = (KeyboardButtonView) inflater.inflate(AppResources.LayoutIds.view_keyboard_button, this);

                if (text != null) {
                    TextView textView = (TextView) keyboardButtonView.findViewById(AppResources.IdRes.keyboard_button_textview);
                    if (textView != null) {
                        textView.setText(text);
                    }
                }
                if (drawable != null) {
                    ImageView imageView = (ImageView) keyboardButtonView.findViewById(AppResources.IdRes.keyboard_button_image_view);
                    if (imageView != null) {
                        imageView.setImageDrawable(drawable);
                        // The image view is made visible explicitly once a drawable has been put
                        // in it.
                        imageView.setVisibility(View.VISIBLE);
                    }
                }
                ripple = (RippleView) keyboardButtonView.findViewById(AppResources.IdRes.pin_code_keyboard_button_ripple);
                // This view becomes the ripple's listener so that onRippleAnimationEnd can be
                // forwarded.
                ripple.setRippleAnimationListener(this);
                if (ripple != null) {
                    // INVISIBLE hides the ripple but keeps its space in the layout.
                    if (!enableRipple) ripple.setVisibility(View.INVISIBLE);
                }
            } finally {
                // The typed array must be recycled after use; the finally block does so even if
                // inflation throws.
                typedArray.recycle();
            }
        }

    }

    @Override
    public void onRippleAnimationEnd() {
        // A missing listener means the ripple end is simply ignored.
        if (listener != null) listener.onClosed();
    }

    /**
     * Handles the touch on this view as well, without taking it away from the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This view's own touch handling runs on each event, and returning false leaves the event
        // to reach the children as well.
        onTouchEvent(ev);
        return false;
    }

    /**
     * Normally set by KeyboardView, which passes one listener to all its keys.
     */
    public void setOnRippleAnimationEndListener(PinInputListener listener) {
        this.listener = listener;
    }
}
