/*
 * Fills the item holder's title and image fields by looking up their ids in the source view, and
 * clears them again on unbind. The target reference is dropped after the first unbind, so a second
 * call throws.
 */
package de.torvatec.connected.lib.discover.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class ServiceContentItemViewHolderUnbinder<T extends ServiceContentAdapter.ServiceContentItemViewHolder> implements Unbinder {
  protected T target;

  public ServiceContentItemViewHolderUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Both lookups are required, so a missing view or one of the wrong type fails at bind time
    // instead of leaving a null field.
    target.serviceImageView = finder.findRequiredViewAsType(source, R.id.discover_service_image_view, "field 'serviceImageView'", ImageView.class);
    target.titleTextView = finder.findRequiredViewAsType(source, R.id.discover_service_title_text_view, "field 'titleTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.serviceImageView = null;
    target.titleTextView = null;

    this.target = null;
  }
}
