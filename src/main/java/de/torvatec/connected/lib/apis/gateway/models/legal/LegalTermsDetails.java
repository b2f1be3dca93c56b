/*
 * Version and path of one legal document, read by Gson from version and uri_path.
 */
package de.torvatec.connected.lib.apis.gateway.models.legal;

import com.google.gson.annotations.SerializedName;

public class LegalTermsDetails {

	@SerializedName("version")
	private String version;

	@SerializedName("uri_path")
	private String uriPath;

	public String getVersion() {
		return version;
	}

	public String getUriPath() {
		return uriPath;
	}

	@Override
	public String toString() {
		// Null fields print as the text null.
		return "{ version: " + version + ", uriPath: " + uriPath + "}";
	}
}
