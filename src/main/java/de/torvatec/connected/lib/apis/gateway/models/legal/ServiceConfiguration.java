/*
 * One named service configuration. Gson reads its value object into settingValue as a
 * LegalTermsValue, whatever the name is.
 */
package de.torvatec.connected.lib.apis.gateway.models.legal;

import com.google.gson.annotations.SerializedName;

public class ServiceConfiguration {

	@SerializedName("name")
	private String name;

	@SerializedName("value")
	private LegalTermsValue settingValue;

	public String getName() {
		return name;
	}

	public LegalTermsValue getSettingValue() {
		return settingValue;
	}
}
