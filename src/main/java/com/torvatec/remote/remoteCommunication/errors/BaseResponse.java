package com.torvatec.remote.remoteCommunication.errors;

import com.torvatec.remote.remoteCommunication.network.error.HttpStatusException;

/**
 * Base of the error bodies HttpErrorHandler parses; holds the HTTP status code of the response.
 */
public class BaseResponse extends HttpStatusException {

    public void setHttpStatusCode(int httpStatusCode) {
        setStatusCode(httpStatusCode);
    }
}
