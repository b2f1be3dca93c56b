package de.torvatec.connected.lib.apis.gateway.models.customer.requests;

import de.torvatec.connected.lib.apis.gateway.models.customer.CustomerAddress;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.Customer;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.CustomerBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.LinkAccountsBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.MapVehicleBody;
import de.torvatec.connected.lib.apis.gateway.models.customer.bodies.TokenVinBody;
import de.torvatec.connected.lib.errors2.AccessDeniedException;
import de.torvatec.connected.lib.errors2.NotFoundException;
import de.torvatec.connected.lib.vehicle_mapping.support.UserRole;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Request factory used to create various request body dtos.
 */
public class RequestFactoryImpl implements RequestFactory {

    /**
     * Build failures are logged here as warnings and never rethrown.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * {@inheritDoc}
     */
    @Override
    public TokenVinBody createTokenVinBody(String token, String vin) {
        // No checks here; a null token or vin goes into the body unchanged.
        return new TokenVinBody(token, vin);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CustomerBody createCustomerBodyWithAddress(
            final String salutation,
            final String firstName,
            final String lastName,
            final String country,
            final String addressLine1,
            final String cityName,
            final String postalCode,
            final String region,
            final String mobilePhoneNumber) {
        // This variant takes no language, so the customer always carries a null language.
        Customer customer = createCustomer(salutation, firstName, lastName, country, null);
        // The same country value goes into both the customer and the address.
        CustomerAddress customerAddress = createCustomerAddress(addressLine1, cityName, postalCode, region, country, mobilePhoneNumber);

        return new CustomerBody(customer, customerAddress);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public CustomerBody createCustomerBody(String salutation, String firstName, String lastName, String country, String language) {
        Customer customer = createCustomer(salutation, firstName, lastName, country, language);
        // An address object is always attached with every field null; under Gson's default
        // settings it serializes as an empty object rather than being left out.
        CustomerAddress customerAddress = createCustomerAddress(null, null, null, null, null, null);

        return new CustomerBody(customer, customerAddress);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public MapVehicleBody createMapVehicleBody(final String vin, final String policyId, final UserRole subscriberStatus, final String country, final String language) {
        MapVehicleBody mapVehicleBody = null;
        // The constructor throws when vin or policyId is null. The exception is caught here, so
        // the caller gets null and only a warning is logged.
        try {
            mapVehicleBody = new MapVehicleBody(vin, policyId, subscriberStatus, country, language);
        } catch (NotFoundException e) {
            logger.warn("Failed to create MapVehicleBody", e);
        }

        return mapVehicleBody;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LinkAccountsBody createLinkAccountsBody(String country, String language) {
        LinkAccountsBody linkAccountsBody = null;
        // The constructor throws when country or language is null; the caller then gets null
        // instead of an exception.
        try {
            linkAccountsBody = new LinkAccountsBody(country, language);
        } catch (AccessDeniedException e) {
            logger.warn("Failed to create LinkAccountsBody", e);
        }

        return linkAccountsBody;
    }

    /**
     * Create a customer object filling all its fields.
     *
     * @param salutation The salutation of the user
     * @param firstName  The first name of the user
     * @param lastName   The last name of the user
     * @param country    Country of the vehicle
     * @param language   The preferred language identifier
     * @return The customer object
     */
    private Customer createCustomer(final String salutation, final String firstName, final String lastName, final String country, final String language) {
        return new Customer(salutation, firstName, lastName, country, language);
    }

    /**
     * Create a customer address object.
     * @param addressLine1 AddressLine1 of customer
     * @param cityName CityName of customer
     * @param postalCode PostalCode of customer
     * @param region Region of customer
     * @param country Country of customer
     * @param mobilePhoneNumber Mobile phone number of customer
     * @return the customer address object
     */
    private CustomerAddress createCustomerAddress(String addressLine1, String cityName, String postalCode
            , String region, String country, String mobilePhoneNumber) {
        return new CustomerAddress(addressLine1, cityName, postalCode, region, country, mobilePhoneNumber);
    }
}
