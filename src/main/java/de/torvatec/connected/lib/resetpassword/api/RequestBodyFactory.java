package de.torvatec.connected.lib.resetpassword.api;

import okhttp3.RequestBody;

/**
 * Provides re-formatted {@link RequestBody}s.
 */
public interface RequestBodyFactory {
    /**
     * Creates a {@link RequestBody} from the data provided.
     *
     * @param body A string to send in a request.
     *
     * @return The newly created request body.
     */
    RequestBody createRequestBody(String body);
}
