package de.torvatec.connected.lib.common.widgets.webview;

/**
 * The reason a request of the web page failed, with the key of the JavaScript promise it rejects.
 */
public class KeyValuePair {

    private final String reason;
    private final String key;

    public KeyValuePair(String reason, String key) {
        this.reason = reason;
        this.key = key;
    }

    public String getReason() {
        return reason;
    }

    public String getKey() {
        return key;
    }
}
