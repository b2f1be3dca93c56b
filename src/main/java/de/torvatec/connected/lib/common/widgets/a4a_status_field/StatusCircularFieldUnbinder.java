/*
 * Binds the icon and the value, units and name text views of an A4AStatusCircularField, then
 * clears them on unbind.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.R;

public class StatusCircularFieldUnbinder<T extends A4AStatusCircularField> implements Unbinder {
  protected T target;

  public StatusCircularFieldUnbinder(T target, Finder finder, Object source) {
    // Stored before the lookups so unbind can find the target; if a lookup throws, the fields set
    // before it stay assigned.
    this.target = target;

    // Each lookup fails if its id is absent from the inflated layout or is not of the requested
    // type, and names the field in the error.
    target.a4aStatusFieldIcon = finder.findRequiredViewAsType(source, R.id.a4a_status_circular_field_image_view, "field 'a4aStatusFieldIcon'", ImageView.class);
    target.a4aStatusFieldValueTextView = finder.findRequiredViewAsType(source, R.id.a4a_status_circular_field_value_text_view, "field 'a4aStatusFieldValueTextView'", TextView.class);
    target.a4aStatusFieldUnitsTextView = finder.findRequiredViewAsType(source, R.id.a4a_status_circular_field_units_text_view, "field 'a4aStatusFieldUnitsTextView'", TextView.class);
    target.a4aStatusFieldNameTextView = finder.findRequiredViewAsType(source, R.id.a4a_status_circular_field_name_text_view, "field 'a4aStatusFieldNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.a4aStatusFieldIcon = null;
    target.a4aStatusFieldValueTextView = null;
    target.a4aStatusFieldUnitsTextView = null;
    target.a4aStatusFieldNameTextView = null;

    // After this, a second unbind throws IllegalStateException.
    this.target = null;
  }
}
