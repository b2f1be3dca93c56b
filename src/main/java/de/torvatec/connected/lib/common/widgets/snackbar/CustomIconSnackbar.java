/*
 * Custom view that inflates a snackbar-style layout with a text view and an icon into itself. It
 * exposes setters for the text, the icon image and a click listener on the icon. Every constructor
 * inflates and binds, so the annotated view fields are filled before any setter can be called.
 */
package de.torvatec.connected.lib.common.widgets.snackbar;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import de.torvatec.connected.lib.R;

public class CustomIconSnackbar extends FrameLayout {

    @BindView(R.id.custom_snackbar_action)
    ImageView iconView;
    @BindView(R.id.custom_snackbar)
    LinearLayout parentView;
    @BindView(R.id.custom_snackbar_text)
    TextView textView;

    public CustomIconSnackbar(Context context) {
        super(context);
        bindViews();
    }

    public CustomIconSnackbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    public CustomIconSnackbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bindViews();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomIconSnackbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        bindViews();
    }

    private void bindViews(){
        // Passing this as the parent makes the layout's root a child of this FrameLayout.
        // ButterKnife.bind then fills the three annotated fields from the inflated views.
        View view = inflate(getContext(), R.layout.custom_snackbar_with_icon, this);
        ButterKnife.bind(this, view);
    }

    public void setText(@NonNull String text){
        textView.setText(text);
    }

    public void setIcon(@DrawableRes int icon){
        iconView.setImageResource(icon);
    }

    /**
     * The icon serves as the action, so clicks are delivered to the icon view.
     */
    public void setActionClickListener(View.OnClickListener actionClickListener){
        iconView.setOnClickListener(actionClickListener);
    }
}
