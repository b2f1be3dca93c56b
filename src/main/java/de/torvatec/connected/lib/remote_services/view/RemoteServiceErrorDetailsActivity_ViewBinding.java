/*
 * Binds the headline text and headline icon of the remote-service error details screen to the
 * activity's fields by resource id, and clears them in unbind. Both views are required: a missing
 * id or wrong widget type fails the binding. A second unbind throws IllegalStateException because
 * target is already null.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.R;

public class RemoteServiceErrorDetailsActivity_ViewBinding<T extends RemoteServiceErrorDetailsActivity> implements Unbinder {
  protected T target;

  public RemoteServiceErrorDetailsActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headline = finder.findRequiredViewAsType(source, R.id.remote_error_details_failed_headline, "field 'headline'", TextView.class);
    target.headlineIcon = finder.findRequiredViewAsType(source, R.id.remote_error_details_failed_headline_icon, "field 'headlineIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headline = null;
    target.headlineIcon = null;

    this.target = null;
  }
}
