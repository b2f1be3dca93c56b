package com.torvatec.remote.remoteCommunication.network.error;

/**
 * Failure that carries the HTTP status code of the response that caused it.
 */
public class HttpStatusException extends RuntimeException {

    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    protected void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
