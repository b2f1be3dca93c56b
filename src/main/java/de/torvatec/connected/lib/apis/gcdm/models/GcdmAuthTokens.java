package de.torvatec.connected.lib.apis.gcdm.models;

import com.google.gson.annotations.SerializedName;

/**
 * A model for the tokens returned by the GCDM OAuth token endpoint.
 */
public class GcdmAuthTokens
{
    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }
}
