package de.torvatec.connected.lib.common.util;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static helpers for asset, file and directory work. Some methods report failure by exception and
 * others by a boolean return, so callers must handle both.
 */
public class FileUtils {

    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * This method retruns an array containing the path to each file in a directory (recursive).
     *
     * @param assetManager
     * @param sourceDirectory The directory path in the asset manager <b>without</b> a trailing /
     *                        (e.g. "directoryName" instead of "directoryName/")
     * @return An array of Strings each containing the path to a single file.
     * The directoryPath itself is not included.
     * @throws IllegalArgumentException If AssetManager or sourceDirectory is null
     *                                  or sourceDirectory is an empty String or if the directory could not be read.
     * @throws IOException
     */
    public static ArrayList<String> listAssetFiles(AssetManager assetManager, String sourceDirectory)
            throws IllegalArgumentException, IOException {
        if (assetManager == null || sourceDirectory == null) {
            throw new IllegalArgumentException("A given parameter is null." + " AssetManager: " + assetManager
                    + " and sourceDirectory: " + sourceDirectory);
        }

        if (sourceDirectory.length() == 0) {
            throw new IllegalArgumentException("Empty string is no valid value for a directory path");
        }

        // AssetManager.list returns an empty array for a plain file, so the loop below treats any
        // path without children as a file.
        String[] filesString = assetManager.list(sourceDirectory);

        if (filesString == null) {
            throw new IllegalArgumentException("Source Directory could not be read");
        }

        // Add separator if not part of the directory String
        if (sourceDirectory.charAt(sourceDirectory.length() - 1) != '/') {
            // "fonts" and "fonts/" both become "fonts/", so a child path reads "fonts/a.ttf" and
            // never "fontsa.ttf".
            sourceDirectory += "/";
        }

        final ArrayList<String> filePathList = new ArrayList<>();

        for (final String fileName : filesString) {
            final String filePath = sourceDirectory + fileName;

            // Each child is listed again to tell files from directories. A null listing drops that
            // entry without an error.
            final String[] dirOrFile = assetManager.list(filePath);
            if (dirOrFile != null && dirOrFile.length == 0) {
                // => is a file
                filePathList.add(filePath);
            } else if (dirOrFile != null) {
                // => is a directory
                filePathList.addAll(listAssetFiles(assetManager, filePath));
            }
        }

        // Paths keep sourceDirectory as their prefix. For example, "a" holding x.txt and b/y.txt
        // yields "a/x.txt" and "a/b/y.txt".
        return filePathList;
    }

    /**
     * Checks for existing path.
     *
     * @param path The path to check for existing.
     * @return The result of the check.
     * @throws IllegalArgumentException When the provided path has length 0.
     */
    public static boolean pathExists(@NonNull final String path) {

        // An empty path is a caller error here, not a false result.
        if (path.length() == 0) {
            throw new IllegalArgumentException("A Path is expected - but the length of the given path is 0");
        }

        return new File(path).exists();
    }

    /**
     * This method copies an asset to a destination. If the parent directories do not exist, they
     * will be created.
     *
     * @param assetManager    The assetManager to use.
     * @param assetFilePath   The path to the file in the asset directory.
     * @param destinationPath The path to the target file.
     * @throws IOException
     * @throws IllegalArgumentException     If an argument is null or empty.
     * @throws StringIndexOutOfBoundsException When the destination path contains no /.
     */
    public static void copyAsset(AssetManager assetManager, String assetFilePath, String destinationPath)
            throws IOException, IllegalArgumentException, StringIndexOutOfBoundsException {
        if (assetManager == null || assetFilePath == null || destinationPath == null) {
            throw new IllegalArgumentException("A given parameter is null");
        }

        // Both paths are checked before any directory is created, so a rejected call leaves the
        // file system unchanged.
        if (assetFilePath.length() == 0 || destinationPath.length() == 0) {
            throw new IllegalArgumentException("Empty string is no valid value for a path." + " The method was called "
                    + "with a assetFilePath of lenght: " + assetFilePath.length() + " and an destinationPath of " +
                    "lenght: " + destinationPath.length());
        }

        // The parent is created before the output stream is opened, because opening needs an
        // existing parent. For "/sdcard/app/a/b.png" this creates "/sdcard/app/a".
        createParentDirectories(destinationPath);

        InputStream assetInputStream = null;
        FileOutputStream outputStream = null;
        // A FileNotFoundException from either open is swallowed, so a missing asset or an
        // unopenable destination returns normally with nothing copied. Other IOExceptions
        // propagate.
        try {
            assetInputStream = assetManager.open(assetFilePath);
            outputStream = new FileOutputStream(destinationPath);
            final byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at the end of the stream. Only the count actually read is written,
            // so the last partial chunk is not padded.
            while ((length = assetInputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }
        } catch (FileNotFoundException e) {
            // invalid path or file.
        } finally {
            // Streams are closed in finally so they are released on both the normal path and the
            // exception path.
            if (assetInputStream != null) {
                assetInputStream.close();
            }
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    private static void createParentDirectories(final String destinationPath) {
        // Only "/" is searched, not File.separator. With no "/", lastIndexOf gives -1 and
        // substring(0, -1) throws the StringIndexOutOfBoundsException that copyAsset declares.
        final int lastSeparatorIdx = destinationPath.lastIndexOf("/");
        final String filePath = destinationPath.substring(0, lastSeparatorIdx);
        final File destinationParentFile = new File(filePath);
        if (!destinationParentFile.exists()) {
            // The mkdirs result is not checked. A failure shows up later when the output stream is
            // opened.
            destinationParentFile.mkdirs();
        }
    }

    /**
     * Writes the given bytes to a file.
     *
     * @param directory The directory to write the file into
     * @param fileName  The name of the file
     * @param bytes     The bytes to write to the file
     * @return The absolute path of the created file.
     * @throws FileNotFoundException
     * @throws IOException
     * @throws IllegalArgumentException
     */
    public static String writeBytesToFile(@NonNull final File directory, @NonNull final String fileName,
            @NonNull final byte[] bytes) throws IOException, IllegalArgumentException {
        if (fileName.length() == 0) {
            throw new IllegalArgumentException("Could not save file to directory: Filename has length zero");
        }

        // This is checked before the file is opened, so a missing directory raises
        // IllegalArgumentException rather than FileNotFoundException.
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException("Could not save file to directory: Given directory is not a directory.");
        }

        final File file = new File(directory.getPath(), fileName);

        // FileOutputStream truncates an existing file of the same name, so its earlier contents
        // are replaced.
        final FileOutputStream os = new FileOutputStream(file);
        try {
            os.write(bytes);
            os.flush();
        } finally {
            os.close();
        }

        return file.getAbsolutePath();

    }

    /**
     * Saves a bitmap in a directory with a given name. If the directory does not exist it will be
     * created.
     *
     * @param directory     The directory to save the file to.
     * @param filename      The name of the file to save. (e.g. example.jpg)
     * @param bitmap        The bitmap to save to the file.
     * @param formatPng     The format of the file.
     * @param overwriteFile If an already existing file shall be overwriten
     * @return The file the bitmap was saved into.
     * @throws IOException
     */
    public static File saveBitmapInDirectory(@NonNull final File directory, @NonNull final String filename,
            @NonNull final Bitmap bitmap, @NonNull final Bitmap.CompressFormat formatPng, boolean overwriteFile)
            throws IOException {
        // The result is ignored because mkdirs also returns false when the directory already
        // exists. A real failure surfaces as an IOException from saveBitmapToFile.
        directory.mkdirs();

        final File file = new File(directory, filename);
        return saveBitmapToFile(file, bitmap, formatPng, overwriteFile);
    }

    /**
     * Saves a bitmap to a file.
     *
     * @param file          The destination file where the bitmap shall be saved.
     * @param bitmap        The bitmap to be saved.
     * @param formatPng     The format of the file.
     * @param overwriteFile If a file with the same path already exists - overwrite it (true)
     *                      or cancel the saving progress (false)?
     * @return The file handle of the saved file.
     * @throws IOException When a file exists and must not be overwritten or when there was an
     *                     error saving the file.
     */
    public static File saveBitmapToFile(@NonNull final File file, @NonNull final Bitmap bitmap,
            @NonNull final Bitmap.CompressFormat formatPng, boolean overwriteFile) throws IOException {
        // With overwriteFile false, an existing file raises IOException before anything is
        // written, so the file stays unchanged.
        if (file.exists()) {
            if (overwriteFile) {
                file.delete();
                file.createNewFile();
            } else {
                throw new IOException("The file " + file.getAbsolutePath() + " already exists " +
                                              "and should not be overwritten.");
            }
        }

        final FileOutputStream out = new FileOutputStream(file);
        try {
            // Quality 100 is the highest setting. PNG is lossless and ignores it, while JPEG and WEBP
            // use it.
            if (!bitmap.compress(formatPng, 100, out)) {
                throw new IOException("Could not save the bitmap to " + file.getAbsolutePath());
            }
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * Creates a new folder inside a folder.
     *
     * @param directory  The directory to create the folder inside.
     * @param folderName The name of the folder to create
     * @return The newly created folder
     * @throws IllegalArgumentException
     */
    public static File createFolder(@NonNull final File directory, @NonNull final String folderName)
            throws IllegalArgumentException {
        if (!directory.isDirectory()) {
            throw new IllegalArgumentException("Given folder is no directory");
        }

        if (folderName.length() == 0) {
            throw new IllegalArgumentException("Parameter folderName has length zero");
        }

        // All three separator forms are rejected, so the new folder is always a direct child of
        // directory.
        if (folderName.contains("/") || folderName.contains(File.separator) || folderName.contains("\\")) {
            throw new IllegalArgumentException("FolderName should not contain a File Separator");
        }

        final String folderPath = directory.getPath() + File.separator + folderName;
        final File folder = new File(folderPath);
        // mkdir creates one level only and its result is ignored. The returned File is the same
        // whether the folder was created now or already existed.
        folder.mkdir();
        return folder;
    }

    /**
     * Lists all Files inside a directory that contain all specified strings in the filename.
     *
     * @param directory The directory to list the files from.
     * @param filter    The Strings which should all be contained in the filename
     * @return The list of Files inside the directory matching the filter.
     */
    public static File[] listFilesContaining(@NonNull final File directory, @NonNull final String... filter) {

        // An empty filter list would accept every file, so it is rejected instead.
        if (filter.length == 0) {
            throw new IllegalArgumentException("NameFilter with length 0 not allowed");
        }

        // A file is kept only if its name contains every filter string, case-sensitively. For
        // example, ("img", ".png") keeps "img_01.png" but not "img_01.jpg". Returns null when the
        // directory cannot be listed, as File.listFiles does.
        return directory.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(final File dir, final String name) {
                boolean result = true;
                for (String fileNameContains : filter) {
                    result = result && name.contains(fileNameContains);
                }
                return result;
            }

        });
    }

    /**
     * Unzips a zipped byte array into the given directory.
     *
     * @param bArray    The byte array to unzip and put into the directory
     * @param directory The directory to put the unzipped files into.
     * @return True if the unzipping was successful, false if an error occured.
     * @throws IllegalArgumentException If the directory is not a directory.
     */
    public static boolean unzipToDirectory(@NonNull final byte[] bArray, @NonNull final File directory)
            throws IllegalArgumentException {
        boolean successful = true;

        if (!directory.isDirectory()) {
            throw new IllegalArgumentException("Could not unzip bytes. Given directory is not a directory");
        }

        ZipInputStream zipInputStream = null;
        ByteArrayInputStream byteArrayInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {

            ZipEntry zipEntry = null;
            int read;
            byteArrayInputStream = new ByteArrayInputStream(bArray);
            zipInputStream = new ZipInputStream(byteArrayInputStream);
            final byte[] buffer = new byte[1024];
            // The canonical form resolves ".", ".." and symbolic links, so it can be compared with
            // each entry's canonical target below.
            final String directoryPath = directory.getCanonicalPath();

            while ((zipEntry = zipInputStream.getNextEntry()) != null) {
                // A separator is prepended so the entry name is always appended below directory,
                // even when the name starts without one.
                final String name = File.separator + zipEntry.getName();
                final File target = new File(directory + name);

                // Reject entries that would end up outside of the target directory
                final String targetPath = target.getCanonicalPath();
                // The separator is appended so a sibling such as "/data/out2" does not pass as
                // inside "/data/out". The equality check admits an entry that names the directory
                // itself.
                if (!targetPath.equals(directoryPath) && !targetPath.startsWith(directoryPath + File.separator)) {
                    // This is thrown inside the try, so it ends extraction and the method returns
                    // false. Entries already written stay on disk.
                    throw new IOException("Zip entry is outside of the target directory: " + zipEntry.getName());
                }

                if (zipEntry.isDirectory()) {
                    // Directory entries are created together with any missing parents. File
                    // entries have their missing parents created before the file is opened.
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    fileOutputStream = new FileOutputStream(target);
                    while ((read = zipInputStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    }
                    // Each entry's stream is closed before the next one is opened, so only one
                    // output file is open at a time. The finally block closes the last stream
                    // again, which has no effect on a stream that is already closed.
                    fileOutputStream.close();
                    zipInputStream.closeEntry();
                }
            }
            byteArrayInputStream.close();
            zipInputStream.close();

        } catch (IOException e) {
            // Any IOException, including one from a malformed archive, is reported only through
            // the false return and the log entry.
            successful = false;
            logger.error("Could not unzip byte array to folder.", e);
        } finally {

            // Close all streams.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    logger.error("Could not close FileOutputStream for unzipping", e);
                }
            }
            if (zipInputStream != null) {
                try {
                    zipInputStream.close();
                } catch (IOException e) {
                    logger.error("Could not close ZipInputStream for unzipping", e);
                }
            }
            if (byteArrayInputStream != null) {
                try {
                    byteArrayInputStream.close();
                } catch (IOException e) {
                    logger.error("Could not close ByteArrayInputStream for unzipping", e);
                }
            }
        }
        return successful;
    }

    /**
     * Deletes a file or a directory including all subdirectories.
     *
     * @param fileOrDirectory The fileOrDirectory to be deleted
     * @return If the file has been deleted successfully.
     */
    public static boolean deleteRecursively(final File fileOrDirectory) {
        boolean successful = true;

        if (fileOrDirectory.isDirectory()) {
            // Children are deleted first because File.delete fails on a directory that still has
            // entries.
            final File[] children = fileOrDirectory.listFiles();
            if (children == null) {
                return false;
            }
            for (final File child : children) {
                successful = deleteRecursively(child);
            }
        }

        if (successful) {
            // The directory itself is deleted only while successful is still true; otherwise it is
            // kept and false is returned.
            return fileOrDirectory.delete();
        } else {
            return false;
        }
    }

}
