/*
 * The value part of a legal-terms configuration: the enabled countries, plus the entries under
 * tAndCValue. Neither list has a default, so each one is null when its key is missing.
 */
package de.torvatec.connected.lib.apis.gateway.models.legal;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LegalTermsValue {

	@SerializedName("enabledCountries")
	private List<String> enabledCountries;

	@SerializedName("tAndCValue")
	private List<LegalTermsEntry> termsList;

	public List<String> getEnabledCountries() {
		return enabledCountries;
	}

	public List<LegalTermsEntry> getTermsList() {
		return termsList;
	}
}
