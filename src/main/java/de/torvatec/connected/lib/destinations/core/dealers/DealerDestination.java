/*
 * Location built from a gateway Dealer. The constructor gives the superclass the dealer id,
 * LocationType.SHARED, the primary street address formatted by the supplied AddressFormatter, the
 * business name, a LatLng from the dealer's geo location and the TimeProvider's current time. It
 * then copies further dealer values into its own fields. Every field is transient, so Java
 * serialization of this object leaves them out. Only the dealer id, the open flag and the contacts
 * list are exposed through getters.
 */
package de.torvatec.connected.lib.destinations.core.dealers;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.apis.gateway.models.dealer.Dealer;
import de.torvatec.connected.lib.apis.gateway.models.dealer.GeoLocation;
import de.torvatec.connected.lib.apis.gateway.models.dealer.OperatingHours;
import de.torvatec.connected.lib.apis.gateway.models.dealer.PhoneNumber;
import de.torvatec.connected.lib.apis.gateway.models.dealer.StreetAddress;
import de.torvatec.connected.lib.apis.gateway.models.dealer.WebsiteInfo;
import de.torvatec.connected.lib.common.util.time.TimeProvider;
import de.torvatec.connected.lib.destinations.core.AddressFormatter;
import de.torvatec.connected.lib.error.LocationCreationException;
import de.torvatec.connected.lib.location.geocode.DefaultLocation;
import de.torvatec.connected.lib.location.geocode.LocationTag;
import de.torvatec.connected.lib.location.geocode.LocationType;

import java.util.ArrayList;
import java.util.List;

/**
 * Default implementation of {@link DealerInfo}.
 */
public class DealerDestination extends DefaultLocation implements DealerInfo {

    /**
     * These empty-list initializers run before the constructor body, which then replaces the lists
     * with the ones the dealer returns.
     */
    private transient List<StreetAddress> locations =
            new ArrayList<StreetAddress>();
    private transient String dealerId;
    private transient String name2;
    private transient String phoneNumber;
    private transient Boolean temporarilyClosed;
    private transient GeoLocation geoLocation;
    private transient Boolean openNowFlag;
    private transient Double distance;
    private transient String website;
    private transient WebsiteInfo address2;
    private transient OperatingHours openingHours;
    private transient List<PhoneNumber> contacts = new ArrayList<>();
    private transient List<Object> services = new ArrayList<>();
    private transient List<Object> promotions = new ArrayList<>();
    private transient boolean pmaDealer;

    public DealerDestination(Dealer dealer, boolean pmaDealer, TimeProvider timeProvider, AddressFormatter addressFormatter) throws LocationCreationException {
        // getGeoLocation() is dereferenced twice here, so a dealer without a geo location throws
        // NullPointerException, which DealerDestinationFactory catches. A null primary address
        // reaches the formatter, and both formatters in this package return null for it.
        super(dealer.getDealerId(),
                LocationType.SHARED,
                addressFormatter.format(dealer.findPrimaryStreetAddress()),
                dealer.getBusinessName(),
                new LatLng(dealer.getGeoLocation().getLatitude(),
                        dealer.getGeoLocation().getLongitude()),
                timeProvider.now(),
                LocationTag.NONE);

        this.pmaDealer = pmaDealer;
        this.dealerId = dealer.getDealerId();
        this.name2 = dealer.getLocationId();
        this.phoneNumber = dealer.getBusinessName();
        this.temporarilyClosed = dealer.getVehicleSalesSupported();
        this.openNowFlag = dealer.getSigned();
        this.distance = dealer.getRating();
        this.website = dealer.getXTimeDealerId();
        this.locations = dealer.getStreetAddresses();
        this.contacts = dealer.getPhoneNumbers();
        this.services = dealer.getEmailAddresses();
        this.geoLocation = dealer.getGeoLocation();
        this.address2 = dealer.getWebsiteUrl();
        this.openingHours = dealer.getOperatingHours();
        this.promotions = dealer.getDepartments();

    }


    /**
     * Returns the dealer id captured in the constructor, the same value the superclass received as
     * the location id.
     */
    @Override
    public String getConnectorTypes() {
        return dealerId;
    }

    @Override
    public boolean isOpenNow() {
        // Returns false when the dealer had no value for it.
        return Boolean.TRUE.equals(openNowFlag);
    }

    /**
     * Returns the dealer's list reference as stored, not a copy.
     */
    @Override
    public List<PhoneNumber> getContacts() {
        return contacts;
    }

}
