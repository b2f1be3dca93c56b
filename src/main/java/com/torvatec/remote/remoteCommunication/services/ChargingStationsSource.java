/*
 * Declares no methods; ChargingStationsRepository is its implementation in this code.
 */
package com.torvatec.remote.remoteCommunication.services;

public interface ChargingStationsSource {

}
