package de.torvatec.connected.lib.resetpassword.api;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * {@link RequestBodyFactory} which creates request bodies of type text/plain.
 */
public class PlainTextRequestBodyFactory implements RequestBodyFactory {

    @Override
    public RequestBody createRequestBody(String body) {
        // The password goes out as a raw text/plain body, not form or JSON encoded.
        return RequestBody.create(MediaType.parse("text/plain"), body);
    }
}
