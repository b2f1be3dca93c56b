package de.torvatec.connected.lib.vehicle.storage;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.VehicleStatus;
import com.torvatec.remote.remoteCommunication.b.c.a.ChargingSchedule;
import com.torvatec.remote.remoteCommunication.b.c.d.TripStatistics;

import de.torvatec.connected.lib.a4a.cds.models.IA4AVehicleStatus;
import de.torvatec.connected.lib.remote.model.CommandTimestamp;
import de.torvatec.connected.lib.remote.model.ImageRequest;
import de.torvatec.connected.lib.remote.model.RecordTimestamp;
import de.torvatec.connected.lib.remote.model.StatusTimestamp;
import de.torvatec.connected.lib.vehicle.info.Vehicle;

import java.io.File;
import java.util.List;

/**
 * Interface to store vehicle specific data.
 *
 */
public interface VehicleStore {

    /**
     * Returns {@link Vehicle} for given VIN or null if nothing was found.
     *
     * @param vin the VIN to search for.
     * @return vehicle for the given VIN or null if nothing is stored.
     */
    @Nullable
    Vehicle getVehicle(@NonNull String vin);

    /**
     * Returns the stored {@link File} for the given request.
     *
     * @return a {@link File} if exist.
     */
    @Nullable
    File getExportFile(@NonNull ImageRequest request);

    /**
     * Stores the given contents as a {@link File} for the given request.
     *
     * @return the stored {@link File}.
     */
    File saveFile(@NonNull ImageRequest imageRequest, @NonNull byte[] contents);

    /**
     * Returns list with all persisted {@link Vehicle}s or null.
     *
     * @return list with all persisted {@link Vehicle}s or null.
     */
    @Nullable
    List<Vehicle> getVehicles();

    /**
     * Stores the trip statistics together with the timestamp supplied by the caller.
     */
    void saveTripStatistics(@NonNull TripStatistics additionalProperties, long timestamp);

    /**
     * Stores the charging schedule together with the timestamp supplied by the caller.
     */
    void saveCommandResult(@NonNull ChargingSchedule timedCharging, long timestamp);

    /**
     * Stores the vehicle status together with the timestamp supplied by the caller.
     */
    void saveSessionResult(@NonNull VehicleStatus remoteServiceStatus, long timestamp);

    void setVehicleStatus(@NonNull IA4AVehicleStatus vehicleStatus);

    /**
     * Null is accepted.
     */
    void setVehicle(@Nullable Vehicle vehicle);

    /**
     * Null is accepted, matching getVehicles, which may also return null.
     */
    void setVehicles(@Nullable List<Vehicle> vehicles);

    /**
     * This and the lookups below take a VIN and return null when nothing is stored for it.
     */
    @Nullable
    IA4AVehicleStatus getVehicleStatus(@NonNull String vin);

    /**
     * Returns null when no vehicle is selected; setSelectedVehicle also accepts null.
     */
    @Nullable
    Vehicle getSelectedVehicle();

    void setSelectedVehicle(@Nullable Vehicle vehicle);

    /**
     * Answers whether a file exists for the request, matching getExportFile, which returns null
     * otherwise.
     */
    boolean hasFile(@NonNull ImageRequest imageRequest);

    @Nullable
    VehicleStatus getRemoteSession(@NonNull String vin);

    @Nullable
    StatusTimestamp getDetails(@NonNull String vin);

    @Nullable
    ChargingSchedule getCommandResult(@NonNull String vin);

    @Nullable
    CommandTimestamp getPreferences(@NonNull String vin);

    @Nullable
    TripStatistics getStatusResult(@NonNull String vin);

    @Nullable
    RecordTimestamp getSettings(@NonNull String vin);

}
