/*
 * Keeps Remote360 executions and ego models on disk under a base folder, and tracks their versions
 * in a PreferenceStore. The constructor finds or creates the "Remote360_Executions" and
 * "Remote360_Models" subfolders, and every later call relies on them. Executions live at
 * executions/<vin folder>/<timestamp folder>; the "latest" execution is the last folder after
 * sorting by name. A download first needs createExecutionFolder, then runRemote360 to set up the
 * crypto library. decryptAndSaveFile then writes into the newest folder, and the path getters find
 * files by fragments of their names. Model version control and the default-execution version go to
 * preferences, and a shared in-memory map of byte arrays is handed out by getCache.
 */
package de.torvatec.connected.lib.remote360.cache;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.torvatec.remote.remoteCommunication.b.c.b.PackageVersions;
import com.google.gson.JsonSyntaxException;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.FileUtils;
import de.torvatec.connected.lib.common.util.StringUtils;
import de.torvatec.connected.lib.error.throwable.ThrowableDetail;
import de.torvatec.connected.lib.error.throwable.ThrowableException;
import de.torvatec.connected.lib.error.throwable.ThrowableFailure;
import de.torvatec.connected.lib.locale.LocaleSource;
import de.torvatec.connected.lib.remote360.logic.CryptoLibrary;
import de.torvatec.connected.lib.remote360.model.TimedPlace;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

/**
 * File-based ExecutionStore; most lookups match folder names by substring, but deleteExecution and
 * getExecutionFolder need exact names.
 */
public class ExecutionFileStore implements ExecutionStore
{
    /**
     * Used in order: runRemote360 initialises it, getEncryptedPackageKey reads from it and
     * decryptAndSaveFile decrypts with it.
     */
    private CryptoLibrary cryptoLibrary;

    private File baseFolder;

    private final Logger logger;

    private File executionsFolder;

    private File modelsFolder;

    /**
     * Created empty here; this class only hands the live map out through getCache and empties it
     * in clearCache.
     */
    private ConcurrentHashMap<String, byte[]> cache;

    /**
     * Becomes true only after all three setup calls in runRemote360 succeed, and nothing in this
     * class resets it; getEncryptedPackageKey checks it.
     */
    private boolean cryptoInitialized = false;

    private final AssetManager assetManager;

    /**
     * Holds the "default_version" string and the JSON stored under
     * "egoModelVersionControlPrefsKey".
     */
    private PreferenceStore preferenceStore;

    private final LocaleSource localeSource;

    /**
     * Creates a new instance
     *
     * @param baseFolder    to store executions under
     * @param assetManager in order to access assets
     */
    public ExecutionFileStore(CryptoLibrary cryptoLibrary, File baseFolder, Logger logger, AssetManager assetManager, PreferenceStore preferenceStore, LocaleSource localeSource)
    {
        this.cache = new ConcurrentHashMap<>();
        this.cryptoLibrary = cryptoLibrary;
        this.baseFolder = baseFolder;
        this.logger = logger;
        this.assetManager = assetManager;
        this.preferenceStore = preferenceStore;
        this.localeSource = localeSource;
        // Runs last, so baseFolder is already assigned and both subfolders are set before any
        // other method can use them.
        initFolders();
    }

    /**
     * Init method for creating execution and models folder
     */
    private void initFolders()
    {
        // Reuses existing subfolders matched by exact name, so an earlier install's data is kept.
        for (File file : baseFolder.listFiles())
        {
            if (file.getName().equals("Remote360_Executions"))
            {
                executionsFolder = file;
            }

            if (file.getName().equals("Remote360_Models"))
            {
                modelsFolder = file;
            }
        }

        // A subfolder is created only if the scan did not find it.
        if (modelsFolder == null)
        {
            modelsFolder = FileUtils.createFolder(baseFolder, "Remote360_Models");
        }

        if (executionsFolder == null)
        {
            executionsFolder = FileUtils.createFolder(baseFolder, "Remote360_Executions");
        }
    }

    @Override
    public File createExecutionFolder(@NonNull String vin, @NonNull String timestamp)
        throws ThrowableFailure, IllegalArgumentException
    {

        File resultFolder;
        // Rejects empty vin and timestamp before touching the disk, since either would put the
        // folder at the wrong level.
        if (StringUtils.isEmpty(vin))
        {
            throw new IllegalArgumentException("Length of parameter vin is zero");
        }
        if (StringUtils.isEmpty(timestamp))
        {
            throw new IllegalArgumentException("Length of parameter timestamp is zero");
        }
        if (executionsFolder == null)
        {
            throw new ThrowableFailure("Could not create folder for Remote360 Execution because " +
                "parent folder was not found");
        }

        // Picks the first entry whose name contains the vin; File.listFiles gives no guaranteed
        // order, so if several names contain it, which one wins depends on the listing.
        File[] executionFiles = executionsFolder.listFiles();
        List<File> executionFilesList = new ArrayList<>();
        executionFilesList.addAll(Arrays.asList(executionFiles));
        File vinFolder = null;
        for (File file : executionFilesList)
        {
            if (file.getName().contains(vin))
            {
                vinFolder = file;
                break;
            }
        }
        try
        {
            // if there is no vin specific folder, create it in which the timestamp folder is created.
            if (vinFolder == null)
            {
                vinFolder = FileUtils.createFolder(executionsFolder, vin);
            }

            // The timestamp folder always goes inside the vin folder, whether found or newly
            // created.
            resultFolder = FileUtils.createFolder(vinFolder, timestamp);
        }
        catch (IllegalArgumentException e)
        {
            // Only an IllegalArgumentException from folder creation is turned into
            // ThrowableFailure; other runtime exceptions pass through unchanged.
            logger.error("Could not create a subfolder for the Remote360 execution for vin: " + vin
                + " and timestamp: " + timestamp);
            throw new ThrowableFailure("Could not create Folder for vin+ " + vin);
        }

        return resultFolder;
    }

    @Override
    public String getCameraFilePath(@NonNull String vin, long timestamp, @NonNull CameraPosition position)
        throws ThrowableFailure, IllegalArgumentException
    {
        String resultPath = null;
        if (StringUtils.isEmpty(vin))
        {
            throw new IllegalArgumentException("Parameter vin has length 0");
        }
        if (executionsFolder == null)
        {
            throw new ThrowableFailure("Could not get path to camera file for execution because " +
                "parent folder was not found");
        }
        // list all folders inside executions folder whose name contains the vin
        File[] vinFolders = FileUtils.listFilesContaining(executionsFolder, vin);
        // No folder name contains the vin, so no executions exist for it.
        if (vinFolders.length == 0)
        {
            throw new ThrowableFailure("Requested file was not found");
        }
        // take the first vin folder, in which the "timestamp" folders are saved.
        File vinFolder = vinFolders[0];
        List<File> timestampFolderList = new ArrayList<>();
        timestampFolderList.addAll(Arrays.asList(vinFolder.listFiles()));

        // The loop does not stop at the first match, so with timestamp 15 both "15" and "1500"
        // match and the last one handled sets resultPath; a matching folder without the file
        // throws at once.
        for (File timestampFolder : timestampFolderList)
        {
            if (timestampFolder.getName().contains(String.valueOf(timestamp)))
            {
                // These fragments match the name decryptAndSaveFile gives the decrypted copy,
                // encr_<fileName>_vin_<vin>.decrypted.mp4, so only decrypted videos are found,
                // never the encrypted originals.
                File[] files = FileUtils.listFilesContaining(timestampFolder,
                    "encr_" + position.toString(), ".decrypted.mp4");

                if (files.length == 0)
                {
                    logger.error("Picture file for vin: " + vin + " and timestamp: " +
                        timestamp + " and direction " + position + " was not found");
                    throw new ThrowableFailure("Requested execution file was not found");
                }

                File file = files[0];

                try
                {
                    // The canonical path resolves links and relative parts; an IOException here
                    // becomes ThrowableFailure.
                    resultPath = file.getCanonicalPath();
                }
                catch (IOException e)
                {
                    logger.error("Could not convert path of file " + file + " to a canonical path");
                    throw new ThrowableFailure("Could not get the canonical path for the requested file.");
                }
            }
        }
        // Still null when no timestamp folder name contains the timestamp, since the loop's own
        // not-found throw only covers folders that matched.
        if (resultPath == null)
        {
            logger.error("Picture file for vin: " + vin + " and timestamp: " +
                timestamp + " and direction " + position + " was not found");
            throw new ThrowableFailure("Requested execution file was not found");
        }

        return resultPath;
    }

    @Override
    public String getCalibrationFilePath(@NonNull String vin, long timestamp)
        throws ThrowableFailure, IllegalArgumentException
    {
        String resultPath = null;
        if (StringUtils.isEmpty(vin))
        {
            throw new IllegalArgumentException("Parameter vin has length 0");
        }
        if (executionsFolder == null)
        {
            throw new ThrowableFailure("Could not get path to calibration file for execution because " +
                "parent folder was not found");
        }
        // search all folders whose name contains the vin and choose only the first one
        File[] vinFolders = FileUtils.listFilesContaining(executionsFolder, vin);
        if (vinFolders.length == 0)
        {
            throw new ThrowableFailure("Requested file was not found");
        }
        File vinFolder = vinFolders[0];
        // add all folders inside the selected folder to a list of files.
        List<File> timestampFolderList = new ArrayList<>();
        timestampFolderList.addAll(Arrays.asList(vinFolder.listFiles()));

        // for all folders inside the vin-specific folder check whether the folder name matches the requested timestamp
        for (File timestampFolder : timestampFolderList)
        {
            if (timestampFolder.getName().contains(String.valueOf(timestamp)))
            {
                // Same search as getCameraFilePath, but it takes the first file whose name
                // contains "Mei-Calibration".
                File[] files = FileUtils.listFilesContaining(timestampFolder, "Mei-Calibration");

                if (files.length == 0)
                {
                    logger.error("Calibration file for vin: " + vin + " and timestamp: " +
                        timestamp + " was not found");
                    throw new ThrowableFailure("Requested calibration file was not found");
                }

                File file = files[0];

                try
                {
                    resultPath = file.getCanonicalPath();
                }
                catch (IOException e)
                {
                    logger.error("Could not convert path of file " + file + " to a canonical path");
                    throw new ThrowableFailure("Could not get the canonical path for the requested file.");
                }
            }
        }
        if (resultPath == null)
        {
            logger.error("Picture file for vin: " + vin + " and timestamp: " +
                timestamp + " was not found");
            throw new ThrowableFailure("Requested execution file was not found");
        }

        return resultPath;
    }

    /**
     * Returns the sorted timestamp folders of the first folder whose name contains the vin.
     *
     * @throws IllegalArgumentException if vin has length of 0
     * @throws ThrowableDetail          if no folder for the vin was found
     */
    public ArrayList<File> getExecutionFolders(@NonNull String vin) throws IllegalArgumentException,
        ThrowableDetail
    {
        if (StringUtils.isEmpty(vin))
        {
            throw new IllegalArgumentException("vin with length 0 not allowed");
        }

        // search for all folders whose name contains the vin
        File vinFolders[] = FileUtils.listFilesContaining(executionsFolder, vin);

        if (vinFolders.length == 0)
        {
            throw new ThrowableDetail("No execution folders found for the vin: " + vin);
        }
        File vinFolder = vinFolders[0];
        List<File> timestampFolderList = new ArrayList<>();
        timestampFolderList.addAll(Arrays.asList(vinFolder.listFiles()));

        // File.compareTo orders by pathname text, so timestamps with equal digit counts sort by
        // time; "999" sorts after "1000", however.
        Collections.sort(timestampFolderList);

        // The cast holds because timestampFolderList was created as an ArrayList just above.
        return (ArrayList<File>) timestampFolderList;

    }

    @Override
    public void deleteExecution(@NonNull String vin, @NonNull Long timestamp) throws ThrowableFailure
    {
        if (StringUtils.isEmpty(vin))
        {
            throw new IllegalArgumentException("vin with length 0 not allowed");
        }

        // Stays false unless deleteRecursively reports success, which turns both "not found" and
        // "delete failed" into the same ThrowableFailure.
        boolean deleteFile = false;
        File vinFolders[] = FileUtils.listFilesContaining(executionsFolder, vin);

        for (File file : vinFolders)
        {
            // Unlike the substring lookups, only a folder named exactly vin counts, and the
            // timestamp must equal Long.toString, so 1500 matches "1500" but not "01500".
            if (file.getName().equals(vin))
            {
                for (File timestampFolder : file.listFiles())
                {
                    if (timestampFolder.getName().equals(timestamp.toString()))
                    {
                        deleteFile = FileUtils.deleteRecursively(timestampFolder);
                        break;
                    }
                }
            }
        }

        if (!deleteFile)
        {
            throw new ThrowableFailure("No file with the timestamp " + timestamp + " and the corresponding vin "
                + vin + " was found.");

        }

    }

    @Override
    public long getLastExecutionTimestamp(@NonNull String vin)
        throws ThrowableDetail, IllegalArgumentException, ThrowableFailure
    {
        if (StringUtils.isEmpty(vin))
        {
            throw new IllegalArgumentException("Parameter vin has length 0");
        }
        if (executionsFolder == null)
        {
            throw new ThrowableFailure("Could not get path to calibration file for execution because " +
                "parent folder was not found");
        }
        long timestamp;

        // getExecutionFolders throws ThrowableDetail when no vin folder exists; the size check
        // covers a vin folder that exists but is empty.
        ArrayList<File> listFiles = getExecutionFolders(vin);

        if (listFiles.size() == 0)
        {
            throw new ThrowableDetail("No Remote360 Executions were found for vin: " + vin);
        }

        // After the sort the last entry has the greatest name, e.g. "1600" over "1500";
        // Long.parseLong throws NumberFormatException if that name is not a plain number.
        String latestFolder = listFiles.get(listFiles.size() - 1).getName();

        timestamp = Long.parseLong(latestFolder);

        return timestamp;
    }

    @Override
    public void runRemote360(String vin)
    {
        try
        {
            // The three calls run in this order; if any throws a RuntimeException, the flag keeps
            // its previous value and the error is only logged, so callers see no failure here.
            cryptoLibrary.initialize();
            cryptoLibrary.prepare();
            cryptoLibrary.setEncryptedRvc(vin);
            cryptoInitialized = true;
        }
        catch (RuntimeException e)
        {
            logger.error("Error in Crypto-Library. Cannot execute remote360: " + e.getLocalizedMessage());
        }
    }

    @Override
    public String getEncryptedPackageKey()
    {
        // Stays null when crypto setup has not succeeded or the library call throws, so callers
        // must handle a null key.
        String encryptedPackageKey = null;

        if (cryptoInitialized)
        {
            try
            {
                encryptedPackageKey = cryptoLibrary.getEncryptedPackageKey();
            }
            catch (RuntimeException e)
            {
                logger.error("Cannot get encrypted package key. Issue with crypto library.");
            }
        }
        else
        {
            logger.error("Cannot get encrypted package key. Is Crypto Library correctly initialized?: " +
                cryptoInitialized);
        }

        return encryptedPackageKey;
    }

    @Override
    public void decryptAndSaveFile(byte[] dataBytes, @NonNull String fileName, @NonNull String vin)
        throws ThrowableFailure, ThrowableException, IllegalArgumentException
    {
        if (StringUtils.isEmpty(fileName))
        {
            throw new IllegalArgumentException("Filename has length zero");
        }
        if (StringUtils.isEmpty(vin))
        {
            throw new IllegalArgumentException("Vin has length zero");
        }

        if (executionsFolder == null)
        {
            throw new ThrowableFailure("Could not decrypt and save package because " +
                "parent folder was not found");
        }

        // get latest execution folder
        ArrayList<File> result;
        try
        {
            result = getExecutionFolders(vin);
        }
        catch (ThrowableDetail e)
        {
            logger.error(e.getMessage());
            throw new ThrowableFailure("No execution folders were found for vin " + vin);
        }

        // Writes into the newest folder by name order, so createExecutionFolder for the current
        // execution must run first, or files land in an older execution.
        File executionFolder = result.get(result.size() - 1);
        String saveFileName;

        // Non-xml payloads are stored encrypted and then decrypted into a sibling file; for
        // fileName "front" and vin "V1" this gives "encr_front_vin_V1" and
        // "encr_front_vin_V1.decrypted.mp4".
        if (!fileName.endsWith(".xml"))
        {
            String path;
            // save the encrypted picture to the file system
            try
            {
                path = FileUtils.writeBytesToFile(executionFolder, "encr_" + fileName + "_vin_" + vin, dataBytes);
            }
            catch (IOException e)
            {
                logger.error("Could not save downloaded picture to folder", e);
                throw new ThrowableFailure("Could not save picture to folder");
            }
            // decrypt the saved picture
            try
            {
                // Decrypts from the path writeBytesToFile returned, so the encrypted file must
                // already be on disk; the encrypted original is kept next to the decrypted copy.
                cryptoLibrary.decryptFile(path, path + ".decrypted.mp4");
            }
            catch (RuntimeException e)
            {
                logger.error("Could not decrypt incoming downloaded picture", e);
                throw new ThrowableException("Decryption of picture not successful");
            }
        }
        else
        {
            // save the xml files to the filesystem
            saveFileName = fileName + "_vin_" + vin;
            // XML files are saved as-is, with no "encr_" prefix and no decryption, named
            // <fileName>_vin_<vin>.
            try
            {
                FileUtils.writeBytesToFile(executionFolder, saveFileName, dataBytes);
            }
            catch (IOException e)
            {
                logger.error("Could not save downloaded xml file: " + fileName + " to folder for vin: " + vin, e);
                throw new ThrowableFailure("Could not save xml file to folder.");
            }
        }
    }


    @Override
    public void copyDefaultExecutions(@NonNull String vin, @NonNull String assetFolder, @NonNull String targetFolder)
        throws IllegalArgumentException, IOException, ThrowableFailure
    {
        if (StringUtils.isEmpty(vin))
        {
            throw new IllegalArgumentException("Parameter vin has length 0");
        }
        if (StringUtils.isEmpty(assetFolder))
        {
            throw new IllegalArgumentException("Parameter assetFolder has length 0");
        }
        if (StringUtils.isEmpty(targetFolder))
        {
            throw new IllegalArgumentException("Parameter targetFolderForCopying has length 0");
        }

        try
        {
            // Existing executions for the vin suppress the copy; only the ThrowableDetail for
            // "none found" leads to copying, and a ThrowableFailure passes through.
            getLastExecutionTimestamp(vin);
        }
        catch (ThrowableDetail e)
        {
            // The existence check runs before updateDefaultVersion, and that call always runs in
            // this branch, so the stored version is updated even when the copy is driven only by a
            // missing folder.
            boolean targetFolderExists = FileUtils.pathExists(targetFolder);
            boolean newVersion = updateDefaultVersion(targetFolder);

            if (!targetFolderExists || newVersion)
            {
                // If copying fails with an IOException, the new version is already stored, so a
                // later call copies again only if the target folder is still missing or the asset
                // version rises again.
                copyAssetFolder(assetFolder, targetFolder);
            }
        }
    }

    /**
     * Returns true when the asset's "default_version" is numerically higher than the stored one,
     * or when none is stored; in both cases it stores the asset value.
     */
    private boolean updateDefaultVersion(String targetFolder)
    {
        boolean updateDated = false;
        String defaultVersion = null;
        try
        {
            // Reads the version from the bundled asset, not from targetFolder, and parses it as a
            // string-to-string JSON map.
            InputStream is = assetManager.open("view3d/version.json");
            Map<String, String> map = new Gson().fromJson(new InputStreamReader(is, StandardCharsets.UTF_8),
                new TypeToken<Map<String, String>>()
                {
                }.getType());
            is.close();
            defaultVersion = map.get("default_version");
        }
        catch (IOException e)
        {
            logger.error("The version file of the default execution folder " +
                targetFolder + "/version.json could not be read.", e);
        }

        // Versions are compared as doubles, not as text: stored "1.2" against asset "1.10" gives
        // 1.2 < 1.1, which is false, so no update.
        if (preferenceStore.contains("default_version"))
        {
            // if sharedprefs contains an older version then we need up update
            if (Double.valueOf(preferenceStore.getString("default_version")) < Double.valueOf(defaultVersion))
            {
                logger.info("A new version of the default execution is available. " +
                    "Updating SharedPrefs with new version " + defaultVersion);
                preferenceStore.putString("default_version", defaultVersion);
                updateDated = true;
            }
        }
        else
        {
            preferenceStore.putString("default_version", defaultVersion);
            updateDated = true;
        }
        return updateDated;
    }


    private void copyAssetFolder(String assetFolder, String targetFolder) throws IOException
    {
        logger.info("Start copying files from " + assetFolder + " to " + targetFolder);

        java.util.List<String> fileList = FileUtils.listAssetFiles(assetManager, assetFolder);
        for (String file : fileList)
        {
            // replaceFirst treats assetFolder as a regular expression; for assetFolder
            // "view3d/default", file "view3d/default/a/b.jpg" and target "/data/x", the result is
            // "/data/x/a/b.jpg".
            String fileLocation = targetFolder + file.replaceFirst(assetFolder, "");
            FileUtils.copyAsset(assetManager, file, fileLocation);
        }

        logger.info("Copying of files done");
    }

    @Override
    @Nullable
    public PackageVersions getEgoModelVersionControl()
    {
        PackageVersions modelVersionControl = null;

        // Returns null both when the key is absent and when the stored JSON cannot be parsed; the
        // parse error is only logged.
        if (preferenceStore.contains("egoModelVersionControlPrefsKey"))
        {
            String modelVersionControlJson = preferenceStore.getString("egoModelVersionControlPrefsKey");

            logger.debug("EgoModelVersionControl from SharedPrefs:\n" + modelVersionControlJson);
            try
            {
                Gson gson = new Gson();

                modelVersionControl =
                    gson.fromJson(modelVersionControlJson, PackageVersions.class);
            }
            catch (JsonSyntaxException e)
            {
                logger.error("Could not deserialize stored EgoModelVersionControl from SharedPrefs.", e);
            }
        }

        return modelVersionControl;
    }

    @Override
    public void setEgoModelVersionControl(@NonNull PackageVersions modelVersionControl)
    {
        Gson gson = new Gson();
        // Serialised with Gson under the same key that getEgoModelVersionControl reads, so the two
        // round-trip.
        String modelVersionControlJson = gson.toJson(modelVersionControl);
        preferenceStore.putString("egoModelVersionControlPrefsKey", modelVersionControlJson);
    }

    @Override
    public void unzipModels(@NonNull byte[] data) throws ThrowableFailure, IllegalArgumentException
    {
        // A false result from unzipping becomes a ThrowableFailure; this method adds no cleanup of
        // partly written files.
        if (!FileUtils.unzipToDirectory(data, modelsFolder))
        {
            throw new ThrowableFailure("Something went wrong while unzipping the byte[].");
        }
    }

    @Override
    public String getEgoModelPath(@NonNull String bodyType) throws ThrowableFailure
    {
        // bodyType is appended as a path segment with no other checks; only existence is verified.
        String modelPath = modelsFolder.getAbsolutePath() + File.separator + bodyType;

        if (!new File(modelPath).exists())
        {
            throw new ThrowableFailure("EgoModel for bodyType " + bodyType + " not found.");
        }

        return modelPath;
    }

    @Override
    public File getExecutionFolder(String vin, long timestamp) throws ThrowableFailure
    {
        // Builds the exact path executions/<vin>/<timestamp>, so it finds only folders whose names
        // are exactly the vin and the decimal timestamp, unlike the substring searches.
        File requestedFile = new File(executionsFolder.getAbsolutePath() + File.separator + vin +
            File.separator + String.valueOf(timestamp));
        if (!requestedFile.exists())
        {
            throw new ThrowableFailure("No folder for the timestamp " + timestamp + " found.");
        }

        return requestedFile;
    }

    @Override
    public List<TimedPlace> getLastExecutions(String vin) throws ThrowableDetail
    {
        List<TimedPlace> result = new ArrayList<>();
        // The list is in ascending name order, so the result runs oldest first for timestamps of
        // equal length; an empty vin folder ends in ThrowableDetail.
        ArrayList<File> listFiles = getExecutionFolders(vin);
        if (listFiles.isEmpty())
        {
            throw new ThrowableDetail("No last executions found for vin " + vin);
        }

        for (File file : listFiles)
        {

            // Each folder name must be a plain number, or Long.valueOf throws
            // NumberFormatException and the whole call fails.
            TimedPlace timedPlace = new TimedPlace(vin, Long.valueOf(file.getName()), localeSource);
            File screenshot = new File(file.getAbsolutePath() + File.separator +
                "remote3DViewScreenshot.jpg");
            // The screenshot is optional; without it the TimedPlace keeps whatever photo its
            // constructor set.
            if (screenshot.exists())
            {
                timedPlace.setPhoto(BitmapFactory.decodeFile(screenshot.getPath()));
            }
            result.add(timedPlace);
        }
        return result;
    }

    @Override
    public ConcurrentHashMap<String, byte[]> getCache()
    {
        // Returns the live map, not a copy, so every caller shares the same entries.
        return cache;
    }

    @Override
    public void clearCache()
    {
        // Empties the shared map that getCache handed out, so every holder of that reference sees
        // the cleared contents.
        this.cache.clear();
    }
}
