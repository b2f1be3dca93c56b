/*
 * Lists the legal document kinds, each with a fixed string returned by getValue. The strings mix
 * casing, so match them exactly.
 */
package de.torvatec.connected.lib.apis.gateway.models.legal;

public enum LegalDocumentType {
	AMAZON_ALEXA("AmazonAlexa"),
	CONNECTED_DRIVE("connectedDrive"),
	PRIVACY("privacy"),
	TERMS_AND_CONDITIONS("termsandconditions"),
	TERMS_OF_USE("termsOfUse");

	private final String value;

	private LegalDocumentType(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
