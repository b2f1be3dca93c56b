/*
 * Binds the value and units text views of an A4AMileageField in its constructor and nulls both
 * again in unbind.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.R;

public class MileageFieldUnbinder<T extends A4AMileageField> implements Unbinder {
  protected T target;

  public MileageFieldUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.a4aMileageValueTextView = finder.findRequiredViewAsType(source, R.id.a4a_mileage_value_text_view, "field 'a4aMileageValueTextView'", TextView.class);
    target.a4aMileageUnitsTextView = finder.findRequiredViewAsType(source, R.id.a4a_mileage_units_text_view, "field 'a4aMileageUnitsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end of unbind, a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.a4aMileageValueTextView = null;
    target.a4aMileageUnitsTextView = null;

    // Dropping the reference also lets the widget be collected even if this unbinder is kept.
    this.target = null;
  }
}
