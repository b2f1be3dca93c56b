package de.torvatec.connected.lib.remote360.cache;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;

import de.torvatec.connected.lib.error.throwable.ThrowableDetail;
import de.torvatec.connected.lib.error.throwable.ThrowableException;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.remote360.model.TimedPlace;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Interface to persist the remote360 executions.
 */
public interface ExecutionStore {

    /**
     * Creates a folder inside of the Remote360 executions folder for one single execution.
     *
     * @param vin       is the vehicle identification number to which the file is related
     * @param timestamp is the identifier of the execution for which the file is related
     * @return the file which points to the created folder.
     * @throws ThrowableFailure         if the executions folder was not found or the folder could not be created
     * @throws IllegalArgumentException if parameter vin or timestamp has length of 0
     */
    File createExecutionFolder(@NonNull String vin, @NonNull String timestamp)
        throws ThrowableFailure, IllegalArgumentException;

    /**
     * Gets the timestamp of the last remote360 execution
     *
     * @param vin the vehicle information number to which the Remote360 execution is linked
     * @return the timestamp of the last remote360 execution linked to the vin number
     * @throws ThrowableDetail          if no last execution was found (no one was executed in the past)
     * @throws IllegalArgumentException if parameter vin has length of 0
     * @throws ThrowableFailure         if the executions folder was not found
     */
    long getLastExecutionTimestamp(@NonNull String vin)
        throws ThrowableDetail, IllegalArgumentException, ThrowableFailure;

    /**
     * Loads the location (path) of the requested file
     *
     * @param vin       is the vehicle identification number to which the file is related
     * @param timestamp is the identifier of the execution for which the file is related
     * @return the String holding the location on the file system of the requested file
     * @throws ThrowableFailure         if camera file was not found locally
     * @throws IllegalArgumentException if parameter vin has length of 0
     */
    String getCameraFilePath(@NonNull String vin, long timestamp, @NonNull CameraPosition position)
        throws ThrowableFailure, IllegalArgumentException;

    /**
     * Calls the methods of the native crypto library for initialization
     *
     * @param encryptedRvc the encrypted RVC of the vehicle
     */
    void runRemote360(String encryptedRvc);

    /**
     * Calls the method to generate the encrypted package key and then returns it
     *
     * @return the encrypted package key
     */
    String getEncryptedPackageKey();

    /**
     * Calls the method to store a certain downloaded file and, for files other than xml files,
     * calls the native library for decryption.
     *
     * @param dataBytes the byte array holding the data if the file that should be saved
     * @param fileName  the name of the file which is downloaded. Needed for saving the file to the file system.
     * @param vin       the vehicle information number to which the file is linked
     * @throws ThrowableException       if decryption of the stored file is not successful
     * @throws ThrowableFailure         if saving of the file was not successful.
     * @throws IllegalArgumentException if fileName has zero length
     */
    void decryptAndSaveFile(byte[] dataBytes, String fileName, String vin)
        throws ThrowableException, ThrowableFailure;

    /**
     * Create a folder structure for default executions copied from assets.
     *
     * @param vin                 the identification number of the vehicle
     * @param assetFolder         the asset folder for the default execution
     * @param targetFolder        the filesystem folder the default execution is copied to
     * @throws IllegalArgumentException if parameter vin, assetFolder or targetFolderForCopying has a length of 0
     * @throws IOException              if files could not be read from below the asset folder or anything went wrong creating the folder
     *                                  tree or copying the files to the folder tree.
     * @throws ThrowableFailure         if the executions folder was not found
     */
    void copyDefaultExecutions(@NonNull String vin, @NonNull String assetFolder, @NonNull String targetFolder)
        throws IllegalArgumentException, IOException, ThrowableFailure;

    /**
     * @return the stored version control of the ego models, or null if none is stored or it cannot be read
     */
    @Nullable
    PackageVersions getEgoModelVersionControl();

    /**
     * Saves the version control for the model to the PrefStore
     *
     * @param modelVersionControl the version control to be saved
     */
    void setEgoModelVersionControl(PackageVersions modelVersionControl);

    /**
     * Unzips the given byte array to the corresponding model directory
     *
     * @param data containing zipped models
     * @throws ThrowableFailure if unzipping was not successful
     */
    void unzipModels(byte[] data) throws ThrowableFailure, IllegalArgumentException;

    /**
     * Searches for the model file path for the given body type.
     *
     * @param bodyType the body type of the vehicle
     * @return path to model folder
     * @throws ThrowableFailure if no model exists for the body type
     */
    String getEgoModelPath(String bodyType) throws ThrowableFailure;

    /**
     * Method returns the File for the folder corresponding to the specific execution defined by the timestamp.
     *
     * @param vin       the identification number of the vehicle
     * @param timestamp of the executed Remote360 execution
     * @return File of the folder
     * @throws ThrowableFailure if corresponding folder does not exist.
     */
    File getExecutionFolder(String vin, long timestamp) throws ThrowableFailure;

    /**
     * Deletes the folder of the given vin and timestamp
     *
     * @param vin       the identification number of the vehicle
     * @param timestamp of the Remote360 execution to delete
     * @throws ThrowableFailure if no matching folder was deleted
     */
    void deleteExecution(@NonNull String vin, @NonNull Long timestamp) throws ThrowableFailure;


    /**
     * Returns a list of the last executions stored in this cache.
     * Also checks if a screenshot is available and sets it as photo of the TimedPlace.
     *
     * @param vin the vehicle information number to which the Remote360 executions is linked
     * @return a list containing the last executions.
     * @throws ThrowableDetail if no last execution was found (no one was executed in the past)
     */
    List<TimedPlace> getLastExecutions(String vin) throws ThrowableDetail;

    /**
     * Returns a cache which maps keys to byte arrays.
     *
     * @return the cache
     */
    ConcurrentHashMap<String, byte[]> getCache();

    /**
     * Clears the cache.
     */
    void clearCache();

    /**
     * Loads the location (path) of the calibration file
     *
     * @param vin       is the vehicle identification number to which the file is related
     * @param timestamp is the identifier of the execution for which the file is related
     * @return the String holding the location on the file system of the requested file
     * @throws ThrowableFailure         if calibration file was not found locally
     * @throws IllegalArgumentException if parameter vin has length of 0
     */
    String getCalibrationFilePath(@NonNull String vin, long timestamp)
        throws ThrowableFailure, IllegalArgumentException;
}
