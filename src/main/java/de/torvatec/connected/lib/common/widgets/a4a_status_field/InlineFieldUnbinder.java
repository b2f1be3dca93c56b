/*
 * Binds and releases the four views of an A4AStatusInlineField. The constructor looks up each view
 * by id and stores it in the target's field, and unbind nulls them again.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.R;

public class InlineFieldUnbinder<T extends A4AStatusInlineField> implements Unbinder {
  protected T target;

  public InlineFieldUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or has the wrong type, and the quoted
    // field name appears in that error.
    target.iconImageView = finder.findRequiredViewAsType(source, R.id.a4a_status_inline_field_image_view, "field 'iconImageView'", ImageView.class);
    target.unitsTextView = finder.findRequiredViewAsType(source, R.id.a4a_status_inline_field_units_text_view, "field 'unitsTextView'", TextView.class);
    target.valueTextView = finder.findRequiredViewAsType(source, R.id.a4a_status_inline_field_value_text_view, "field 'valueTextView'", TextView.class);
    target.nameTextView = finder.findRequiredViewAsType(source, R.id.a4a_status_inline_field_name_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iconImageView = null;
    target.unitsTextView = null;
    target.valueTextView = null;
    target.nameTextView = null;

    this.target = null;
  }
}
