/*
 * Subclass of ErrorResponse with no members; only its type differs.
 */
package com.torvatec.remote.remoteCommunication.errors.access;

import com.torvatec.remote.remoteCommunication.errors.ErrorResponse;

public class ServiceUnavailableError extends ErrorResponse {

}
