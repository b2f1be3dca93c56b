/*
 * Builds a circular status field. initView inflates its layout into this view, binds the icon and
 * three text views, and copies the fieldIcon, fieldValue, fieldUnits and fieldName styled
 * attributes into fields. applyValues then pushes those fields through the setters. Every
 * constructor runs initView before applyValues, because the setters write into the bound views.
 * Callers can use the setters later to replace what the XML supplied.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import de.torvatec.connected.lib.R;

/**
 * A4A custom View to show the status information in a Circular way.
 */

public class A4AStatusCircularField extends A4AStatusField {

    @BindView(R.id.a4a_status_circular_field_image_view)
    ImageView a4aStatusFieldIcon;

    @BindView(R.id.a4a_status_circular_field_value_text_view)
    TextView a4aStatusFieldValueTextView;

    @BindView(R.id.a4a_status_circular_field_units_text_view)
    TextView a4aStatusFieldUnitsTextView;

    @BindView(R.id.a4a_status_circular_field_name_text_view)
    TextView a4aStatusFieldNameTextView;

    /**
     * Stays 0 when no fieldIcon attribute is given, and setFieldIcon then receives 0.
     */
    private int iconResourceId;
    private String value;
    private String units;
    private String name;

    public A4AStatusCircularField(Context context) {
        super(context);
        // A null attribute set still works, because obtainStyledAttributes then yields defaults:
        // the icon id is 0 and the strings are null.
        initView(context, null);
        applyValues();
    }

    public A4AStatusCircularField(Context context, @Nullable AttributeSet set) {
        super(context, set);
        initView(context, set);
        applyValues();
    }

    public A4AStatusCircularField(Context context, @Nullable AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        initView(context, set);
        applyValues();
    }

    @Override
    public void setFieldName(String fieldName) {
        a4aStatusFieldNameTextView.setText(fieldName);
    }

    @Override
    public void setFieldValue(String fieldValue) {
        a4aStatusFieldValueTextView.setText(fieldValue);
    }

    @Override
    public void setFieldUnits(String fieldUnits) {
        a4aStatusFieldUnitsTextView.setText(fieldUnits);
    }

    @Override
    public void setFieldIcon(int resourceId) {
        a4aStatusFieldIcon.setImageResource(resourceId);
    }

    private void initView(Context context, @Nullable AttributeSet set) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_a4a_status_circular_field, this);

        // Must follow the inflate call, because the bound views exist only once the layout is
        // attached to this view.
        ButterKnife.bind(this);

        TypedArray typedAttrs = context.getTheme().obtainStyledAttributes(set, R.styleable.A4AStatusCircularField, 0, 0);


        try {
            iconResourceId = typedAttrs.getResourceId(R.styleable.A4AStatusCircularField_fieldIcon, 0);
            value = typedAttrs.getString(R.styleable.A4AStatusCircularField_fieldValue);
            units = typedAttrs.getString(R.styleable.A4AStatusCircularField_fieldUnits);
            name = typedAttrs.getString(R.styleable.A4AStatusCircularField_fieldName);
        } finally {
            // Recycled in finally so the array is returned even if a read throws; it must not be
            // used after this.
            typedAttrs.recycle();
        }
    }

    private void applyValues() {

        // Strings missing from the XML arrive here as null and go straight to setText.
        setFieldIcon(iconResourceId);
        setFieldName(name);
        setFieldUnits(units);
        setFieldValue(value);
    }
}
