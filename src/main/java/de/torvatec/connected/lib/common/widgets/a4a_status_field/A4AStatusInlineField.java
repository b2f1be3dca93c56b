/*
 * Shows a status field's icon, name, value and units in one line, with each setter of
 * A4AStatusField writing straight into one of four views. InlineFieldUnbinder assigns those views
 * and its unbind sets them back to null, so the setters need a bound instance.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import de.torvatec.connected.lib.R;

/**
 * A4A custom View to show the status information in a Line way.
 */

public class A4AStatusInlineField extends A4AStatusField {

    @BindView(R.id.a4a_status_inline_field_image_view)
    ImageView iconImageView;

    @BindView(R.id.a4a_status_inline_field_units_text_view)
    TextView unitsTextView;

    @BindView(R.id.a4a_status_inline_field_value_text_view)
    TextView valueTextView;

    @BindView(R.id.a4a_status_inline_field_name_text_view)
    TextView nameTextView;

    @Override
    public void setFieldName(String fieldName) {
        nameTextView.setText(fieldName);
    }

    @Override
    public void setFieldValue(String fieldValue) {
        valueTextView.setText(fieldValue);
    }

    @Override
    public void setFieldUnits(String fieldUnits) {
        unitsTextView.setText(fieldUnits);
    }

    @Override
    public void setFieldIcon(int resourceId) {
        iconImageView.setImageResource(resourceId);
    }

    /**
     * Only hands the context and attributes to the base class; no layout is inflated and no styled
     * attributes are read here.
     */
    public A4AStatusInlineField(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    protected A4AStatusInlineField(Context context) {
        super(context);
    }
}
