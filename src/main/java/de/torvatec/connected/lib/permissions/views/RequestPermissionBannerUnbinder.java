/*
 * Looks up the banner's description text view and allow button, stores them in the banner's
 * fields, and routes button clicks to onAllowPermissionClicked. unbind undoes these steps, so each
 * instance can be unbound only once.
 */
package de.torvatec.connected.lib.permissions.views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.R;

public class RequestPermissionBannerUnbinder<T extends RequestPermissionBanner> implements Unbinder {
  protected T target;
  private View allowPermissionsButton;

  public RequestPermissionBannerUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the layout has no view with this id; the quoted text names the field in that
    // error.
    target.permissionDescriptionTextView = finder.findRequiredViewAsType(source, R.id.permissionDescriptionTextView, "field \'permissionDescriptionTextView\'", TextView.class);
    View view = finder.findRequiredView(source, R.id.allowPermissionsButton, "field \'allowPermissionsButton\' and method \'onAllowPermissionClicked\'");
    target.allowPermissionsButton = finder.castView(view, R.id.allowPermissionsButton, "field \'allowPermissionsButton\'", Button.class);
    // Keeps its own reference to the button so unbind can still detach the click listener after
    // the banner's field has been nulled.
    this.allowPermissionsButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAllowPermissionClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks an unbinder that was already cleared, so a second unbind call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.permissionDescriptionTextView = null;
    target.allowPermissionsButton = null;

    allowPermissionsButton.setOnClickListener(null);
    allowPermissionsButton = null;

    this.target = null;
  }
}
