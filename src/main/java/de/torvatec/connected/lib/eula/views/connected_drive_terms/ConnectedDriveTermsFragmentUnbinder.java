/*
 * Binds the fragment's WebView, checkbox and accept button from the inflated view and attaches a
 * debounced click listener that calls accept. unbind nulls those fields and removes the listener.
 * Only the accept button's View is kept, because it is the only view with a listener to remove. A
 * second unbind call throws IllegalStateException.
 */
package de.torvatec.connected.lib.eula.views.connected_drive_terms;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class ConnectedDriveTermsFragmentUnbinder<T extends ConnectedDriveTermsFragment> implements Unbinder {
  protected T target;

  private View acceptButtonView;

  public ConnectedDriveTermsFragmentUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.webView = finder.findRequiredViewAsType(source, AppResources.IdRes.connected_drive_terms_web_view, "field 'webView'", WebView.class);
    target.readTermsCompoundButton = finder.findRequiredViewAsType(source, AppResources.IdRes.eula_read_terms_compound_button, "field 'readTermsCompoundButton'", CompoundButton.class);
    View view;
    // The description names both the field and the click method, because one view serves both
    // bindings.
    view = finder.findRequiredView(source, AppResources.IdRes.eula_accept_button, "field 'acceptButton' and method 'accept'");
    target.acceptButton = finder.castView(view, AppResources.IdRes.eula_accept_button, "field 'acceptButton'", Button.class);
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.accept();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;
    target.readTermsCompoundButton = null;
    target.acceptButton = null;

    // Removing the listener drops the view's reference to the anonymous class, which captures the
    // fragment.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;

    this.target = null;
  }
}
