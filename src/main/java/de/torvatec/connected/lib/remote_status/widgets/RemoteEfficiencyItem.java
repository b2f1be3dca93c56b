/*
 * Inflates a layout with two TextViews into this FrameLayout and fills its type and text labels,
 * first from custom XML attributes in the constructor and later through setType and setText.
 */
package de.torvatec.connected.lib.remote_status.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.AppResources;

/**
 * Renders the label & value of a vehicle efficiency indicator.
 */
public class RemoteEfficiencyItem extends FrameLayout {

    private TextView textView;

    private TextView typeView;

    public RemoteEfficiencyItem(Context context) {

        this(context, null);
    }

    public RemoteEfficiencyItem(Context context, AttributeSet attrs) {

        this(context, attrs, 0);
    }

    /**
     * All constructors end here. The views must be inflated before applyAttributes runs, because
     * it writes into typeView and textView.
     */
    public RemoteEfficiencyItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        applyAttributes(attrs);
    }

    private void applyAttributes(AttributeSet attrs) {

        // When attrs is null, as from the one-argument constructor, both strings come back null
        // and the labels stay empty.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, AppResources.styleable.RemoteEfficiencyItem, 0, 0);
        try {
            typeView.setText(a.getString(AppResources.styleable.RemoteEfficiencyItem_type));
            // XML text is set as given, without the dash fallback that setText applies.
            textView.setText(a.getString(AppResources.styleable.RemoteEfficiencyItem_text));

        } finally {
            // Recycled in finally so the TypedArray is released even if setting text throws.
            a.recycle();
        }
    }

    private void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout to this view, so rootView is this item and the
        // lookups below search its new children.
        View rootView = layoutInflater.inflate(AppResources.LayoutIds.item_remote_efficiency, this);

        this.typeView = (TextView) rootView.findViewById(AppResources.IdRes.efficiency_type);
        this.textView = (TextView) rootView.findViewById(AppResources.IdRes.efficiency_text);
    }

    public void setType(@Nullable String string) {
        typeView.setText(string);
    }

    public void setText(@Nullable String string) {
        // A null value shows the dash string resource instead of an empty label; setType has no
        // such fallback.
        textView.setText(string == null ? getResources().getString(AppResources.StringResources.dash) : string);
    }
}
