package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.eula.views.web_view.EulaWebView;

/**
 * Component which defines all injection points for the EULA WebView
 *
 */
public interface EulaWebViewComponent {

    /**
     * Reached through eulaWebViewComponent(), which, unlike the other EULA components, takes no
     * module.
     */
    void inject(EulaWebView eulaWebView);
}
