package com.torvatec.remote.remoteCommunication.errors;

/**
 * Error body of a 401 response. Adds nothing to ErrorResponse; only the type tells it apart.
 */
public class UnauthorizedResponse extends ErrorResponse {

}
