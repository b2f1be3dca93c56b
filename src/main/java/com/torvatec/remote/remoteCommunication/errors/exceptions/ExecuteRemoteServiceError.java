package com.torvatec.remote.remoteCommunication.errors.exceptions;

import com.torvatec.remote.remoteCommunication.errors.service.ServiceTypeError;

/**
 * Error of a remote service execution. Adds nothing to ServiceTypeError; only the type tells it
 * apart.
 */
public class ExecuteRemoteServiceError extends ServiceTypeError {

}
