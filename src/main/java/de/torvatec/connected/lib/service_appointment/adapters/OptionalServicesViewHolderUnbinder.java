/*
 * Binds the check box, the title text view and the bottom line view of an optional service item to
 * its holder. On unbind it nulls all three fields and the target.
 */
package de.torvatec.connected.lib.service_appointment.adapters;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class OptionalServicesViewHolderUnbinder<T extends OptionalServicesAdapter.OptionalServicesViewHolder> implements Unbinder {
  protected T target;

  public OptionalServicesViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.optionalServiceCheckBox = finder.findRequiredViewAsType(source, R.id.optional_services_item, "field 'optionalServiceCheckBox'", CheckBox.class);
    target.optionalServiceItemTitle = finder.findRequiredViewAsType(source, R.id.optional_service_item_title, "field 'optionalServiceItemTitle'", TextView.class);
    // lineBottom uses the untyped lookup, so any view with this id is accepted, unlike the two
    // typed lookups above.
    target.lineBottom = finder.findRequiredView(source, R.id.line_bottom, "field 'lineBottom'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.optionalServiceCheckBox = null;
    target.optionalServiceItemTitle = null;
    target.lineBottom = null;

    this.target = null;
  }
}
