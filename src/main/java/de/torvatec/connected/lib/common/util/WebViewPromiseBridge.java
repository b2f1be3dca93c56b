package de.torvatec.connected.lib.common.util;

import android.webkit.WebView;

import org.json.JSONObject;

import de.torvatec.connected.lib.common.widgets.webview.KeyValueEntry;
import de.torvatec.connected.lib.common.widgets.webview.KeyValuePair;

/**
 * Settles the JavaScript promises of a web page that asked the app for a value: calls the page's
 * resolvePromise(key, value) or rejectPromise(key, reason).
 */
public class WebViewPromiseBridge
{

    public static void resolvePromise(WebView webView, KeyValueEntry entry)
    {
        evaluate(webView, "resolvePromise(" + JSONObject.quote(entry.getKey()) + ","
                + JSONObject.quote(entry.getValue()) + ")");
    }

    public static void rejectPromise(WebView webView, KeyValuePair reason)
    {
        evaluate(webView, "rejectPromise(" + JSONObject.quote(reason.getKey()) + ","
                + JSONObject.quote(reason.getReason()) + ")");
    }

    private static void evaluate(final WebView webView, final String script)
    {
        webView.post(new Runnable()
        {
            @Override
            public void run()
            {
                webView.evaluateJavascript(script, null);
            }
        });
    }
}
