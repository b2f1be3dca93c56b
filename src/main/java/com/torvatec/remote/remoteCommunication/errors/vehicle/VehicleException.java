/*
 * Subclass of ErrorResponse that declares nothing; its class alone identifies this kind of error.
 */
package com.torvatec.remote.remoteCommunication.errors.vehicle;

import com.torvatec.remote.remoteCommunication.errors.ErrorResponse;

public class VehicleException extends ErrorResponse {

}
