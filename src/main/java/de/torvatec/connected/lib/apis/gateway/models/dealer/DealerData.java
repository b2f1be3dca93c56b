/*
 * Wrapper for the dealers listed under the dataContent key. If the key is missing, the list stays
 * empty.
 */
package de.torvatec.connected.lib.apis.gateway.models.dealer;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DealerData {

	@SerializedName("dataContent")
	private List<Dealer> dataContent = new ArrayList<Dealer>();

	public List<Dealer> getDataContent() {
		return dataContent;
	}

}
