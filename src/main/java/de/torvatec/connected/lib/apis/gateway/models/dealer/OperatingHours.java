/*
 * Empty Gson target for a dealer's operatingHours. None of its JSON content is kept.
 */
package de.torvatec.connected.lib.apis.gateway.models.dealer;

public class OperatingHours {

}
