/*
 * Gson maps the access_token and refresh_token JSON fields into this body. A field missing from
 * the JSON stays null.
 */
package de.torvatec.connected.lib.apis.gateway.models.oauth.token_refresh;

public class TokenResponse {

    @com.google.gson.annotations.SerializedName(value = "access_token")
    private String accessToken;
    @com.google.gson.annotations.SerializedName(value = "refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
