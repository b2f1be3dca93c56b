package de.torvatec.connected.lib.settings.views;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import de.torvatec.connected.lib.AppResources;

/**
 * Looks up the views of AboutWebActivity when it is constructed. unbind leaves the fields as they
 * are.
 */
public class AboutWebActivityUnbinder<T extends AboutWebActivity> implements Unbinder {
  protected T target;

  public AboutWebActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Throws if the view is missing or of another type. The quoted field name goes into that error
    // message.
    target.appVersionTextView = finder.findRequiredViewAsType(source, AppResources.IdRes.app_version_text_view, "field 'appVersionTextView'", TextView.class);
    target.webView = finder.findRequiredViewAsType(source, AppResources.IdRes.web_view_about, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
  }
}
