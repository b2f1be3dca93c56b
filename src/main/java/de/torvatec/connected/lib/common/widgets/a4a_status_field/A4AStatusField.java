package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base class for the A4A status fields.
 */

public abstract class A4AStatusField extends LinearLayout {
    /**
     * Constructors only pass through to LinearLayout. This class keeps no state, and each subclass
     * maps the four setters onto its own child views.
     */
    public A4AStatusField(Context context) {
        super(context);
    }

    public A4AStatusField(Context context, @Nullable AttributeSet set) {
        super(context, set);
    }

    public A4AStatusField(Context context, @Nullable AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    /**
     * Define the name of the status field displayed.
     *
     * @param fieldName the name to show.
     */
    public abstract void setFieldName(String fieldName);

    /**
     * Define the value of the status field displayed.
     *
     * @param fieldValue the value to show.
     */
    public abstract void setFieldValue(String fieldValue);

    /**
     * Define the units of the status field displayed.
     *
     * @param fieldUnits the units to show.
     */
    public abstract void setFieldUnits(String fieldUnits);

    /**
     * Define the icon of the status field displayed.
     *
     * @param resourceId the drawable resource of the icon.
     */
    public abstract void setFieldIcon(int resourceId);
}
