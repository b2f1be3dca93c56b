package de.torvatec.connected.lib.remote360.cache2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.velmeto.api.maps.model.LatLng;

import java.util.Locale;

import de.torvatec.connected.lib.remote360.model.PlaceAddress;
import rx.Observable;

/**
 * This interface defines a Provider for addresses that can be used for Remote360 model objects.
 */
public interface AddressProvider {
    /**
     * Requests an Address for a Remote360 execution of a specific vehicle and execution
     * time. Depending on the locale a suitable address will be returned.
     *
     * @param vin the vehicle identifier the Address is wanted for.
     * @param executionTime the unix timestamp of the execution this Address is wanted for.
     * @param locale the locale of the desired address.
     * @return in the Observable a PlaceAddress can be found if one is available, otherwise null.
     */
    Observable<PlaceAddress> requestAddress(@NonNull String vin,
                                            long executionTime,
                                            @NonNull Locale locale);

    /**
     * Requests an Address for a Remote360 execution that was executed at a specific
     * location. Depending on the locale a suitable address will be returned.
     *
     * @param vin the vehicle identifier the Address is wanted for.
     * @param executionTime the unix timestamp of the execution this Address is wanted for.
     * @param locale the locale of the desired address. Should not be null!
     * @param latLng the LatLng value of the position where the execution was sent to the vehicle.
     * a nullable value, will be ignored when the address already exists.
     * @return in the Observable a PlaceAddress can be found if one is available, otherwise null.
     */
    Observable<PlaceAddress> requestAddress(@NonNull String vin,
                                            long executionTime,
                                            @NonNull Locale locale,
                                            @Nullable LatLng latLng);
}
