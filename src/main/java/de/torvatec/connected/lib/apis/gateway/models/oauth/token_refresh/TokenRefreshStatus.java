package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

/**
 * Outcome of the last token refresh. The value is what gets persisted; it reads back through
 * valueOf after upper-casing.
 */
public enum TokenRefreshStatus {
    REQUESTED("requested"),
    SUCCESSFUL("successful"),
    FAILED("failed"),
    UNKNOWN("unknown");

    private final String value;

    TokenRefreshStatus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
