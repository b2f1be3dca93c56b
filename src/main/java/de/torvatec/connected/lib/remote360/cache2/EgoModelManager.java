package de.torvatec.connected.lib.remote360.cache2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import rx.Observable;

/**
 * Maps a vehicle to a body type with getBodyType and downloads and locates ego models per body
 * type. getEgoModelFile takes a body type from getBodyType and may throw ThrowableFailure.
 */
public interface EgoModelManager {

    /**
     * Downloads all ego models for cars with Remote360 support that are contained in the passed list.
     *
     * @param vehicles the vehicles for which the ego model should be downloaded.
     * @return an Observable that emits true if at least one ego model download was attempted and
     * completes without a value otherwise.
     */
    @NonNull
    Observable<Boolean> downloadEgoModels(@Nullable List<Vehicle> vehicles);

    /**
     * Method that returns the body type of the given vehicle.
     *
     * @param vehicle the vehicle of which the body type is wanted - should never be null
     * @return the body type of the given vehicle (String).
     */
    String getBodyType(Vehicle vehicle);

    /**
     * Returns the File of the EgoModel of the given bodyType.
     *
     * @param bodyType the bodyType of which the EgoModel is wanted.
     * @return the EgoModel file as String.
     */
    String getEgoModelFile(String bodyType) throws ThrowableFailure;
}
