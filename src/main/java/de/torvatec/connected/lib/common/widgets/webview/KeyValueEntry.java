package de.torvatec.connected.lib.common.widgets.webview;

/**
 * A value the web page asked for, with the key of the JavaScript promise it resolves.
 */
public class KeyValueEntry {

    private final String value;
    private final String key;

    public KeyValueEntry(String value, String key) {
        this.value = value;
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public String getKey() {
        return key;
    }
}
