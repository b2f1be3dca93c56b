/*
 * Gson target that reads the integer under the capitalised key Result. If the key is absent, it
 * stays 0.
 */
package de.torvatec.connected.lib.apis.gateway.models.status;

import com.google.gson.annotations.SerializedName;

public class StatusResult {

	@SerializedName("Result")
	private int result;

	public int getResult() {
		return result;
	}
}
