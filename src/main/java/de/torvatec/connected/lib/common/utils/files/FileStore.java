package de.torvatec.connected.lib.common.utils.files;

/**
 * Store of the app's files. No code calls it yet; AppModule provides {@link DefaultFileStore}.
 */
public interface FileStore {
}
