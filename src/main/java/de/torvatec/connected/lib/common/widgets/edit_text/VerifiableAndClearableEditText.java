package de.torvatec.connected.lib.common.widgets.edit_text;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import de.torvatec.connected.lib.AppResources;
import de.torvatec.connected.lib.common.util.StringUtils;

/**
 * Text field with an end icon that depends on its ValidationState. The close icon clears the text
 * when tapped. The valid and invalid icons are only shown.
 */
public class VerifiableAndClearableEditText extends TextInputEditText
    implements View.OnFocusChangeListener,
            View.OnTouchListener, TextValidationListener {

    private Drawable clearIcon;
    private OnValidationStatusChangeListener validationListener;
    private ValidationState status;

    /**
     * Interface callback for changes of the validation states.
     */
    public interface OnValidationStatusChangeListener {
        /**
         * will be triggered when {@link EditText} lost focus.
         */
        void onFocusLost();
    }

    public VerifiableAndClearableEditText(Context context) {
        super(context);
        initListeners();
    }

    public VerifiableAndClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    public VerifiableAndClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initListeners();
    }

    public void setOnValidationStatusChangeListener(OnValidationStatusChangeListener listener) {
        this.validationListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Drawable[] drawables = this.getCompoundDrawablesRelative();
        // Drops the bottom compound drawable, if any, after every measure and keeps the other three.
        if (drawables[3] != null) {
            this.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], null);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final Drawable drawableEnd = getCompoundDrawables()[2];
        if (drawableEnd != null) {
            final int x = (int) event.getX();
            final int y = (int) event.getY();
            // The hit area is a strip at the right edge, as wide as the current icon plus the
            // right padding. With width 400, padding 16 and a 48-wide icon, x runs from 336 to
            // 400.
            final boolean isInsideXBounds = (x >= (getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth())) && (x <= getWidth());
            final boolean isInsideYBounds = (y >= 0) && (y <= (getBottom() - getTop()));

            if (isInsideXBounds && isInsideYBounds) {
                // Clearing works only outside VALID and INVALID. The whole gesture is consumed
                // there, but only ACTION_UP clears the text.
                if (status != ValidationState.VALID && status != ValidationState.INVALID) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        setText("");
                        setIconVisible(false);
                    }
                    return true;
                }
            }
        }
        // Returning false leaves normal touch handling, such as cursor placement and focus, to the
        // EditText.
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Gaining focus always switches to HAS_FOCUS. Losing focus only notifies the listener
            // and leaves the status as it is.
            setStatus(ValidationState.HAS_FOCUS);
        } else {
            if (validationListener != null) {
                validationListener.onFocusLost();
            }
        }
    }

    @Override
    public void onValidationChanged(EditText editText, String string) {
        if (isFocused()) {
            // Only while focused: the icon shows exactly when the text is non-empty.
            setIconVisible(StringUtils.isNotEmpty(string));
        }
    }

    /**
     * Sets the status of this edittext to the given {@link ValidationState}
     * @param status the status to set
     */
    public void setStatus(ValidationState status) {
        this.status = status;

        // In case the icon was already shown, we want to hide the old icon:
        setIconVisible(false);
        // setIconVisible does nothing when visibility is unchanged. The icon is hidden first, so
        // the new drawable is installed when it is shown again below.
        switch (status) {
            case HAS_FOCUS:
                setIcon(AppResources.drawable.ic_close_round);
                break;
            case INVALID:
                setIcon(AppResources.drawable.ic_delete_edit_text);
                break;
            case VALID:
                setIcon(AppResources.drawable.ic_valid_edit_text);
                break;
            // Any other state keeps the previously loaded icon.
            default:
                break;
        }

        // show the icon if there is text:
        setIconVisible(StringUtils.isNotEmpty(getText()));
    }

    private void initListeners() {
        // The view is its own touch and focus listener. A later setOnTouchListener or
        // setOnFocusChangeListener call would replace the clear-on-tap or focus handling.
        super.setOnTouchListener(this);
        super.setOnFocusChangeListener(this);
        this.addTextChangedListener(new ValidationTextWatcher(this, this));
        setIcon(AppResources.drawable.ic_close_round);
        setIconVisible(false);
    }

    /**
     * Loads the icon from the given drawable resource and raises the minimum height to fit it.
     *
     * @param icon the icon from drawable resource as Integer
     */
    private void setIcon(int icon) {
        clearIcon = ResourcesCompat.getDrawable(getResources(), icon, null);
        if (clearIcon != null) {
            clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());

            // For example, a 48px icon with 12px top and bottom padding gives a minimum height of
            // 72.
            int actualHeight = clearIcon.getIntrinsicHeight() + getPaddingTop() + getPaddingBottom();
            if (getSuggestedMinimumHeight() < actualHeight) {
                setMinimumHeight(actualHeight);
            }
        }
    }

    /**
     * Shows or hides the end compound drawable.
     *
     * @param visible set true to show an icon, otherwise set false
     */
    protected void setIconVisible(boolean visible) {
        Drawable[] drawables = this.getCompoundDrawablesRelative();
        // A non-null end slot means the icon is currently shown.
        boolean wasVisible = (drawables[2] != null);
        if (visible != wasVisible) {
            Drawable x = visible ? clearIcon : null;
            this.setCompoundDrawablesRelative(drawables[0], drawables[1], x, drawables[3]);
        }
    }
}
