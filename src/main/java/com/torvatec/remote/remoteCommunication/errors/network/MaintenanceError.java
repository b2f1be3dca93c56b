/*
 * Subclass of ErrorResponse with no members; only its type differs.
 */
package com.torvatec.remote.remoteCommunication.errors.network;

import com.torvatec.remote.remoteCommunication.errors.ErrorResponse;

public class MaintenanceError extends ErrorResponse {

}
