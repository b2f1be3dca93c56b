/*
 * Gson-mapped data of one dealer: identifiers, name, status flags, address, phone and e-mail
 * lists, coordinates, website, hours, departments and rating. The nested model types are filled by
 * the same deserialization. Apart from getters, the only logic is findPrimaryStreetAddress, which
 * selects one entry of streetAddresses by its primary flag.
 */
package de.torvatec.connected.lib.apis.gateway.models.dealer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Dealer {

	@SerializedName("dealerId")
	private String dealerId;

	@SerializedName("locationId")
	private String locationId;

	@SerializedName("businessName")
	private String businessName;

	/**
	 * The JSON key is iVehicleSalesSupported, not the field name. The field is a Boolean, so it
	 * stays null when the key is missing.
	 */
	@SerializedName("iVehicleSalesSupported")
	private Boolean vehicleSalesSupported;

	@SerializedName("isSigned")
	private Boolean signed;

	/**
	 * If the key is absent, the empty list stays. An explicit JSON null replaces it with null. The
	 * getters hand out the list itself, not a copy.
	 */
	@SerializedName("streetAddresses")
	private List<StreetAddress> streetAddresses = new ArrayList<StreetAddress>();

	@SerializedName("phoneNumbers")
	private List<PhoneNumber> phoneNumbers = new ArrayList<PhoneNumber>();

	/**
	 * Gson turns Object elements into its generic values, such as maps, strings or doubles.
	 */
	@SerializedName("emailAddresses")
	private List<Object> emailAddresses = new ArrayList<Object>();

	@SerializedName("geoLocation")
	private GeoLocation geoLocation = null;

	@SerializedName("websiteUrl")
	private WebsiteInfo websiteUrl = null;

	/**
	 * OperatingHours and WebsiteInfo declare no fields, so these keep only whether a value was
	 * present.
	 */
	@SerializedName("operatingHours")
	private OperatingHours operatingHours = null;

	@SerializedName("departments")
	private List<Object> departments = new ArrayList<Object>();

	@SerializedName("rating")
	private Double rating;

	@SerializedName("xTimeDealerId")
	private String xTimeDealerId;


	public String getDealerId() {
		return dealerId;
	}

	public String getLocationId() {
		return locationId;
	}

	public String getBusinessName() {
		return businessName;
	}

	public Boolean getVehicleSalesSupported() {
		return vehicleSalesSupported;
	}

	public Boolean getSigned() {
		return signed;
	}

	public List<StreetAddress> getStreetAddresses() {
		return streetAddresses;
	}

	public List<PhoneNumber> getPhoneNumbers() {
		return phoneNumbers;
	}

	public List<Object> getEmailAddresses() {
		return emailAddresses;
	}

	public GeoLocation getGeoLocation() {
		return geoLocation;
	}

	public WebsiteInfo getWebsiteUrl() {
		return websiteUrl;
	}

	public OperatingHours getOperatingHours() {
		return operatingHours;
	}

	public List<Object> getDepartments() {
		return departments;
	}

	public Double getRating() {
		return rating;
	}

	public String getXTimeDealerId() {
		return xTimeDealerId;
	}

	// Returns the last address flagged as primary, or null if there is none
	public StreetAddress findPrimaryStreetAddress() {

		StreetAddress primaryStreetAddress = null;
		for (StreetAddress address : getStreetAddresses()) {
			// An address whose primary flag is missing or null is skipped.
			// Later matches replace earlier ones.
			if (Boolean.TRUE.equals(address.getPrimary())) {
				primaryStreetAddress = address;
			}
		}

		return primaryStreetAddress;

	}
}
