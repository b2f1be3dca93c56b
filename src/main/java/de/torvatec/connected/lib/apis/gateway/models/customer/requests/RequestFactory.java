package de.torvatec.connected.lib.apis.gateway.models.customer.requests;

import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.CustomerBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.LinkAccountsBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.MapVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.TokenVinBody;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

/**
 * Builds the request bodies for customer and vehicle-mapping calls. Some builders return null
 * rather than throwing: createMapVehicleBody when vin or policyId is null, and
 * createLinkAccountsBody when country or language is null. createCustomerBody always attaches an
 * address with every field null. Callers must check for null before sending.
 */
public interface RequestFactory {
    /**
     * @param vin              The vin to assign to the customer
     * @param policyId         The policy id
     * @param subscriberStatus The subscriber status
     * @param country          Country of the vehicle
     * @param language         The preferred language identifier
     * @return The built MapVehicleBody, or null if it could not be created
     */
    MapVehicleBody createMapVehicleBody(String vin, String policyId, UserRole subscriberStatus, String country, String language);

    /**
     * @param salutation The salutation of the user
     * @param firstName  The first name of the user
     * @param lastName   The last name of the user
     * @param country    Country of the vehicle
     * @param language   The preferred language identifier
     * @return The customer body
     */
    CustomerBody createCustomerBody(String salutation, String firstName, String lastName, String country, String language);

    /**
     * Specialized create customer body which contains complete customer details.
     *
     * @param salutation       The salutation of the user
     * @param firstName        The first name of the user
     * @param lastName         The last name of the user
     * @param country          Country of the vehicle
     * @param addressLine1     AddressLine1 of customer
     * @param cityName         CityName of customer
     * @param postalCode       PostalCode of customer
     * @param region           Region of customer
     * @param mobilePhoneNumber MobilePhoneNumber of customer
     * @return The customer body including the customer address
     */
    CustomerBody createCustomerBodyWithAddress(String salutation, String firstName, String lastName, String country, String addressLine1, String cityName, String postalCode, String region, String mobilePhoneNumber);

    /**
     * @param token The token associated to the vehicle
     * @param vin   The VIN of the vehicle
     * @return The built body
     */
    TokenVinBody createTokenVinBody(String token, String vin);
    /**
     *
     * @param country Country of the vehicle
     * @param language The preferred language identifier
     * @return The built LinkAccountsBody object, or null if it could not be created
     */
    LinkAccountsBody createLinkAccountsBody(String country, String language);
}
