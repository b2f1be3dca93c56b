/*
 * Pairs a document name with its LegalTermsDetails. Several of these make up the terms list in
 * LegalTermsValue.
 */
package de.torvatec.connected.lib.apis.gateway.models.legal;

import com.google.gson.annotations.SerializedName;

public class LegalTermsEntry {

	@SerializedName("name")
	private String name;

	@SerializedName("details")
	private LegalTermsDetails details;

	public String getName() {
		return name;
	}

	public LegalTermsDetails getDetails() {
		return details;
	}

	@Override
	public String toString() {
		// Nests the details' own form. For example, name privacy, version 2 and path /p give {
		// name: privacy, details: { version: 2, uriPath: /p}}.
		return "{ name: " + name + ", details: " + getDetails().toString() + "}";
	}

}
