/*
 * Declares the vehicle mapping calls to a gateway, each returning an rx Observable; the Void ones
 * signal only completion or an error. Calls that act on the vehicle take a bearer string, while
 * the profile, contact and registration calls take plain field values.
 */
package de.torvatec.connected.lib.vehicle_mapping.gateway;

import de.torvatec.connected.lib.apis.gateway.models.customer.responses.MappingResult;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

import rx.Observable;

public interface VehicleGatewayApi {

    Observable<MappingResult> fetchVehicle(String bearer);

    Observable<Void> addVehicle(String verificationCode, String bearer);

    Observable<Void> updateUserProfile(String firstName, String lastName, UserRole userRole, String vin, String policyId);

    Observable<Void> updateContactDetails(String firstName, String lastName, String address, String city, String zip);

    Observable<Void> registerVehicle(String address, String city, String country, String language, String phoneNum, String title, String firstName, String lastName, String policyId);

    Observable<Void> removeVehicle(String bearer);

    Observable<Void> updateVehicle(String model, String bearer);
}
