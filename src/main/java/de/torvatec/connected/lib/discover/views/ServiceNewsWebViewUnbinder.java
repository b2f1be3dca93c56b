/*
 * Binds the WebView field of a ServiceNewsWebViewActivity by resource id, and clears it in unbind.
 * A second unbind call throws because the target reference has already been dropped.
 */
package de.torvatec.connected.lib.discover.views;

import android.webkit.WebView;

import butterknife.Unbinder;

import butterknife.internal.Finder;

public class ServiceNewsWebViewUnbinder<T extends ServiceNewsWebViewActivity> implements Unbinder {
  protected T target;

  public ServiceNewsWebViewUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.discoverDetailsWebView = finder.findRequiredViewAsType(source, de.torvatec.connected.lib.R.id.discover_details_web_view, "field 'discoverDetailsWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.discoverDetailsWebView = null;

    this.target = null;
  }
}
