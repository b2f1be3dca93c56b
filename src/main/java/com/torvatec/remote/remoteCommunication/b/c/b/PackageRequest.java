/*
 * Request body serialized by Gson, carrying a public key, an encrypted package key, an image
 * compression value and a push token.
 */
package com.torvatec.remote.remoteCommunication.b.c.b;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

public class PackageRequest {
    @SerializedName("publicKey")
    public String publicKey;
    @SerializedName("encryptedPackageKey")
    public String encryptedPackageKey;
    @SerializedName("imageCompression")
    public Integer imageCompression;
    @SerializedName("pushToken")
    public String pushToken;

    public PackageRequest(@NonNull String publicKey, @NonNull String encryptedPackageKey,
                          @NonNull Integer imageCompression, @NonNull String pushToken) {
        this.publicKey = publicKey;
        this.encryptedPackageKey = encryptedPackageKey;
        this.imageCompression = imageCompression;
        this.pushToken = pushToken;
    }
}
