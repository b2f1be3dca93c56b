/*
 * Location2 view of a dealer; DealerDestination backs getConnectorTypes with the dealer id.
 */
package de.torvatec.connected.lib.destinations.core.dealers;

import de.torvatec.connected.lib.apis.gateway.models.dealer.PhoneNumber;
import de.torvatec.connected.lib.location.geocode.Location2;

import java.util.List;

public interface DealerInfo extends Location2 {

    String getConnectorTypes();

    boolean isOpenNow();

    List<PhoneNumber> getContacts();

}
