package de.torvatec.connected.lib.remote360.cache2;

import android.location.Address;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.velmeto.api.maps.model.LatLng;
import com.google.common.io.Files;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Locale;

import org.slf4j.Logger;

import de.torvatec.connected.lib.common.a.Geocoder2;
import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.remote360.cache.ExecutionStore;
import de.torvatec.connected.lib.remote360.model.LocalizedPosition;
import de.torvatec.connected.lib.remote360.model.PlaceAddress;
import rx.Observable;
import rx.functions.Action1;

/**
 * This class is responsible for loading, saving, and managing Remote360 addresses for executions
 */
public class AddressCache implements AddressProvider {


    private final Logger logger;
    private final ExecutionStore storage;
    private final Geocoder2 addressFinder;

    /**
     * Keyed by vin concatenated with executionTime, e.g. "VIN1" and 1500 give "VIN11500". Entries
     * are only ever added, so a loaded LocalizedPosition stays in memory for the lifetime of this
     * cache and later requests skip the disk.
     */
    private HashMap<String, LocalizedPosition> loadedObjects = new HashMap<>();

    public AddressCache(ExecutionStore storage, Geocoder2 addressFinder, Logger logger) {
        this.storage = storage;
        this.addressFinder = addressFinder;
        this.logger = logger;
    }

    @Override
    public Observable<PlaceAddress> requestAddress(@NonNull String vin,
                                                   long executionTime,
                                                   @NonNull Locale locale) {
        logger.debug("Requesting Address with helper method.");
        // Without a location an address can only come from memory or the file on disk. If neither
        // has one, the request emits null.
        return requestAddress(vin, executionTime, locale, null);
    }

    /**
     * Requests an Address for a Remote360 execution.
     * If the Address is already available it will be given directly. If not it will be requested by
     * the addressFinder and delivered if successfull. This method may be called multiple times with
     * same parameters - loaded management objects are kept in memory.
     *
     * @param vin           the vehicle identifier the Address is wanted for.
     * @param executionTime the unix timestamp of the execution this Address is wanted for.
     * @param locale        the locale of the desired address. Should not be null!
     * @param location      the LatLng value of the position where the execution was sent to the vehicle.
     *                      a nullable value, will be ignored when the address already exists.
     * @return in the Observable a PlaceAddress can be found if one is available, otherwise null.
     */
    @Override
    public Observable<PlaceAddress> requestAddress(@NonNull final String vin,
                                                   final long executionTime,
                                                   @NonNull final Locale locale,
                                                   @Nullable final LatLng location) {
        logger.debug("An Remote360Address was requested for vin: " + vin + " and timestamp:" + executionTime + " and locale:" + locale + " and position:" + location);
        final BehaviorRelay<PlaceAddress> relay = BehaviorRelay.create();
        // Any ThrowableFailure from the folder lookup or from loading ends in a single null
        // emission rather than an error.
        try {
            final File folder = storage.getExecutionFolder(vin, executionTime);
            LocalizedPosition managementObject = loadManagementObject(vin, executionTime, location, folder);
            // Addresses are stored per Locale, so one position can hold one entry per language. A
            // locale already present is served without geocoding.
            if (managementObject.getLocalizedAddresses().containsKey(locale)) {
                logger.debug("The loaded Remote360AddressManagementObject already contains the address for the given locale!");
                relay.call(managementObject.getLocalizedAddresses().get(locale));
            } else {
                logger.debug("Will request the Address for a position from the addressFinder. Position: " + managementObject.toLatLng().latitude + " " + managementObject.toLatLng().longitude);
                // The geocoder answers asynchronously and the result is delivered from the
                // callbacks below, so the emission may come after this method has returned.
                addressFinder.geocodeLocation(managementObject.toLatLng())
                        .subscribe(new Action1<Address>() {
                            @Override
                            public void call(Address address) {
                                logger.debug("Addressfinder delivered an Address for an Remote360 execution. Will try to save it");
                                // Looked up again by the same key. loadManagementObject put the
                                // object there before geocoding started, and entries are never
                                // removed.
                                LocalizedPosition managementObject = loadedObjects.get(vin + executionTime);
                                // The address is added in memory before saving. Even if saving
                                // fails, later requests for this locale are answered from memory.
                                managementObject.getLocalizedAddresses().put(locale, new PlaceAddress(address));
                                try {
                                    saveManagementObject(folder, managementObject);
                                    logger.debug("Remote360 Address successfully saved for position: " + managementObject.toLatLng());
                                    // A new address is emitted only after it was saved. On
                                    // IOException null is emitted instead.
                                    relay.call(new PlaceAddress(address));
                                } catch (IOException e) {
                                    relay.call(null);
                                    logger.error("Could not save ManagementObject in a File for the following position:" + managementObject.toLatLng(), e);
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                logger.error("error during Addressfinder for vin " + vin + " and timestamp " + executionTime + " and locale " + locale.toString(), throwable);
                                // Geocoding errors become a null emission, like the other failure
                                // paths.
                                relay.call(null);
                            }
                        });
            }
        } catch (ThrowableFailure throwableFailure) {
            logger.error("Was not able to load a requested Address for vin " + vin + " and timestamp " + executionTime + " and locale " + locale.toString(), throwableFailure);
            relay.call(null);
        }

        return relay.asObservable();
    }

    /**
     * Tries to find an already loaded ManagementObject in memory. If there is none, a file is checked.
     * If the file can not be loaded, a new ManagementObject will be created.
     *
     * @param vin           the vehicle identifier the ManagementObject is wanted for.
     * @param executionTime the unix timestamp of the execution this ManagementObject is wanted for.
     * @param location      the LatLng value of the position where the execution was send to the vehicle.
     *                      its a nullable value, none null values only make sense on creation or if
     *                      the related file could not be found.
     * @param folder        the folder where the file is located.
     * @return a LocalizedPosition that related to the given parameters.
     */
    private LocalizedPosition loadManagementObject(@NonNull final String vin,
                                                   final long executionTime,
                                                   LatLng location,
                                                   File folder) throws ThrowableFailure {
        LocalizedPosition managementObject;
        // An object already in memory wins. The location argument is then ignored.
        if (loadedObjects.containsKey(vin + executionTime)) {
            logger.debug("Remote360AddressManagementObject already loaded in memory");
            managementObject = loadedObjects.get(vin + executionTime);
        } else {
            logger.debug("Remote360AddressManagementObject NOT found in memory.");
            // This file name must match the one written in saveManagementObject.
            managementObject = loadOrCreateManagementObject(folder + File.separator + "addressManagementObject", location);
            loadedObjects.put(vin + executionTime, managementObject);
        }
        return managementObject;
    }

    /**
     * Will try to load a LocalizedPosition from a given String @path. First it tries to read a file
     * from disk. If that is not possible a new LocalizedPosition is created and returned.
     *
     * @return the LocalizedPosition for the given path
     */
    private LocalizedPosition loadOrCreateManagementObject(@NonNull String path, LatLng location)
            throws ThrowableFailure {
        LocalizedPosition managementObject;
        boolean fileExists = FileUtils.pathExists(path);
        //if a location is given and no file exists, a new Remote360AddressManagementObject is created.
        if ((location != null) && !fileExists) {
            logger.debug("Will create new Remote360AddressManagementObject. Remote360AddressManagementObject exists on Disk?: " + fileExists);
            managementObject = new LocalizedPosition(location);
        } else {
            // Reached when a file exists or no location was given. A missing file then surfaces as
            // FileNotFoundException from readFileBytes. When the file can be read, a given
            // location is ignored and the stored position is used.
            try {
                //if the file exists, a Remote360AddressManagementObject will be returned otherwise exception
                managementObject = readManagementObject(path);
                logger.debug("Read Remote360AddressManagementObject from disk.");
            } catch (IOException | ClassNotFoundException managementObjectNotExisting) {
                //if the file could not be read, a new one will be created
                if (location != null) { // only if a LatLng is available
                    logger.debug("Could not read Remote360AddressManagementObject from disk - will create new one.");
                    managementObject = new LocalizedPosition(location);
                } else {
                    // With neither a readable file nor a location there is no position to geocode.
                    throw new ThrowableFailure("Could not load Remote360AddressManagementObject from File and Position is null!");
                }
            }
        }
        return managementObject;
    }

    /**
     * Saves the managementObject to a file on disk after a new Address was added.
     *
     * @param folder           the folder where the file will be saved.
     * @param managementObject the managementObject of which the contents should be saved.
     * @throws IOException in case the file could not be saved.
     */
    private void saveManagementObject(File folder, LocalizedPosition managementObject) throws IOException {
        // Writes the whole object with all its locales, replacing the previous file.
        FileUtils.writeBytesToFile(folder, "addressManagementObject", serialize(managementObject));
    }

    /**
     * reads a file that represents a managementObject from the disk.
     *
     * @return the LocalizedPosition read from the file
     * @throws java.io.IOException                                 in case the file is not available.
     * @throws java.lang.ClassNotFoundException in case the file is not deserializable.
     */
    private LocalizedPosition readManagementObject(String path)
            throws IOException, ClassNotFoundException {
        byte[] fileContent = readFileBytes(path);
        return deserialize(fileContent);
    }

    /**
     * Reads a file from disk. If the file is unavailable an exception is thrown.
     *
     * @param path the path of a file.
     * @return the bytes of the file that was read as byte[].
     * @throws IOException for different file io reasons.
     */
    private byte[] readFileBytes(String path) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            // FileNotFoundException is an IOException, so the caller treats a missing file like an
            // unreadable one.
            throw new FileNotFoundException("The following path: " + path + " is not a file");
        } else {
            return Files.toByteArray(file);
        }
    }

    /**
     * Helper method to deserialize a class from storage.
     *
     * @param object the byte[] encoded serialized LocalizedPosition.
     * @return a LocalizedPosition.
     * @throws IOException            in case the object could not be read
     * @throws ClassNotFoundException in case the object could not be deserialized
     */
    private LocalizedPosition deserialize(final byte[] object)
            throws IOException, ClassNotFoundException {
        ByteArrayInputStream bytesInput = new ByteArrayInputStream(object);
        ObjectInputStream objectInput = new ObjectInputStream(bytesInput);
        return (LocalizedPosition) objectInput.readObject();
    }

    /**
     * Serializes a LocalizedPosition
     *
     * @param LocalizedPosition a LocalizedPosition that should be serialized
     * @return an object that stores the serialized information
     * @throws IOException in case the object could not be converted in byte array
     */
    private byte[] serialize(final LocalizedPosition LocalizedPosition) throws IOException {
        ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
        ObjectOutputStream objectsOut = new ObjectOutputStream(bytesOut);
        objectsOut.writeObject(LocalizedPosition);
        // Closing the ObjectOutputStream flushes its internal buffer. Reading bytesOut before that
        // could give incomplete data.
        objectsOut.close();
        bytesOut.close();
        return bytesOut.toByteArray();
    }

}
