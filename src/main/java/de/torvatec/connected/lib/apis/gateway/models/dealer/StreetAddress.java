/*
 * One postal address of a dealer, filled by Gson. Its primary flag lets
 * Dealer.findPrimaryStreetAddress choose between the addresses.
 */
package de.torvatec.connected.lib.apis.gateway.models.dealer;

import com.google.gson.annotations.SerializedName;

public class StreetAddress {

	/**
	 * Only the street1 key is mapped. No other street key is read.
	 */
	@SerializedName("street1")
	private String street;

	@SerializedName("state")
	private String state;

	/**
	 * Read from zipcode and kept as a String, so leading zeros survive.
	 */
	@SerializedName("zipcode")
	private String zipCode;

	@SerializedName("city")
	private String city;

	/**
	 * May be null; Dealer.findPrimaryStreetAddress then skips the address.
	 */
	@SerializedName("primary")
	private Boolean primary;

	public String getStreet() {
		return street;
	}

	public String getState() {
		return state;
	}

	public String getZipCode() {
		return zipCode;
	}

	public String getCity() {
		return city;
	}

	public Boolean getPrimary() {
		return primary;
	}
}
