package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import de.torvatec.connected.lib.R;

/**
 * Mileage Field custom view.
 */

public class A4AMileageField extends LinearLayout {

    @BindView(R.id.a4a_mileage_value_text_view)
    TextView a4aMileageValueTextView;

    @BindView(R.id.a4a_mileage_units_text_view)
    TextView a4aMileageUnitsTextView;

    private String mileageValue;
    private String mileageUnits;

    public A4AMileageField(Context context) {
        super(context);
        // initView must precede applyValues, which writes to the bound views using the attribute
        // values initView reads. A null AttributeSet leaves both values null.
        initView(context, null);
        applyValues();
    }

    public A4AMileageField(Context context, @Nullable AttributeSet set) {
        super(context, set);
        initView(context, set);
        applyValues();
    }

    public A4AMileageField(Context context, @Nullable AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        initView(context, set);
        applyValues();
    }

    /**
     * Sets the mileage value. TextView contained in A4AMileageField.
     *
     * @param mileageValue the value captured.
     */
    public void setMileageValue(String mileageValue) {
        // Only the TextView changes; the mileageValue field keeps the value read from XML.
        a4aMileageValueTextView.setText(mileageValue);
    }

    /**
     * Sets the mileage units. TextView contained in A4AMileageField.
     *
     * @param mileageUnits the value captured.
     */
    public void setMileageUnits(String mileageUnits) {
        a4aMileageUnitsTextView.setText(mileageUnits);
    }

    /**
     * Init all the graphic elements of the view.
     *
     * @param context Context from where the view is called.
     * @param attrs   Used to get the parameters defined in the XML.
     */
    private void initView(Context context, @Nullable AttributeSet attrs) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating into this view must happen before bind, because binding looks the child views
        // up by id.
        inflater.inflate(R.layout.view_a4a_mileage, this);

        ButterKnife.bind(this);

        // With 0, 0 no default style is consulted, so values come only from attributes given in
        // the layout.
        TypedArray typedAttrs = context.getTheme().obtainStyledAttributes(attrs, R.styleable.A4AMileageField, 0, 0);

        try {
            mileageValue = typedAttrs.getString(R.styleable.A4AMileageField_mileageValue);
            mileageUnits = typedAttrs.getString(R.styleable.A4AMileageField_mileageUnits);
        } finally {
            // recycle in finally releases the TypedArray even when a read throws; it must not be
            // used afterwards.
            typedAttrs.recycle();
        }
    }

    /**
     * Updates the view with the desired values.
     */
    private void applyValues() {

        setMileageValue(mileageValue);
        setMileageUnits(mileageUnits);
    }
}
