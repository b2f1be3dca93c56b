/*
 * Two service states, mapped to the integers 0 and 1 that getStatus returns.
 */
package de.torvatec.connected.lib.apis.gateway.models.status;

public enum ServiceStatus {

	DISABLED(0),
	ENABLED(1);

	private int status;

	ServiceStatus(int i) {
		status = i;
	}

	public int getStatus() {
		return status;
	}

}
