/*
 * Adds nothing to ErrorResponse, so callers can tell this error apart only by type.
 */
package com.torvatec.remote.remoteCommunication.errors.service;

import com.torvatec.remote.remoteCommunication.errors.ErrorResponse;

public class ServiceHistoryException extends ErrorResponse {

}
