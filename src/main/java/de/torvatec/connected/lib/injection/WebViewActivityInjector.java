/*
 * Declares a single method that injects dependencies into a WebViewActivity.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.web_view.views.WebViewActivity;

public interface WebViewActivityInjector {
    void inject(WebViewActivity injectTarget);
}
