/*
 * One phone entry of a dealer. It holds only the string under the phoneNumber key.
 */
package de.torvatec.connected.lib.apis.gateway.models.dealer;

import com.google.gson.annotations.SerializedName;

public class PhoneNumber {

	@SerializedName("phoneNumber")
	private String phoneNumber;

	public String getPhoneNumber() {
		return phoneNumber;
	}

}
