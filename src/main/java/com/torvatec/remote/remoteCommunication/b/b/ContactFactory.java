/*
 * A single shared factory that builds a Remote360Request around a PackageRequest from a public
 * key, an encrypted session key, an image format and a token. A null image format becomes 0, and a
 * null token becomes a fixed placeholder string, before the request is built.
 */
package com.torvatec.remote.remoteCommunication.b.b;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.b.PackageRequest;
import com.torvatec.remote.remoteCommunication.models.Remote360Request;

public class ContactFactory {

    private static final ContactFactory instance = new ContactFactory();

    private ContactFactory() {
    }

    public static ContactFactory getInstance() {
        return instance;
    }


    /**
     * Both key arguments are passed on without checks, so nulls there reach PackageRequest
     * unchanged.
     */
    @NonNull
    public Remote360Request createContact(@NonNull String publicKey, @NonNull String encryptedSessionKey, @Nullable Integer imageFormat, @Nullable String gcmToken) {

        if (imageFormat == null) {
            imageFormat = 0;
        }
        if (gcmToken == null) {
            gcmToken = "xxxx";
        }

        return new Remote360Request(new PackageRequest(publicKey,encryptedSessionKey,imageFormat,gcmToken));
    }



}
