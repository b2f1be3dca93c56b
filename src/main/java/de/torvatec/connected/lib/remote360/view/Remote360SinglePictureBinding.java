/*
 * Binds and releases the single WebView of a Remote360SinglePictureActivity: the constructor looks
 * it up by resource id in source and stores it in the target's webView field. unbind nulls that
 * field and then the target, so a second unbind throws.
 */
package de.torvatec.connected.lib.remote360.view;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import de.torvatec.connected.lib.AppResources;

public class Remote360SinglePictureBinding<T extends Remote360SinglePictureActivity> implements Unbinder {
  protected T target;
  public Remote360SinglePictureBinding(final T target, Finder finder, Object source) {
    this.target = target;
    target.webView = finder.findRequiredViewAsType(source, AppResources.id.remote360_single_picture_webview, "field 'webView'", WebView.class);
}

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webView = null;

    this.target = null;
  }
}
