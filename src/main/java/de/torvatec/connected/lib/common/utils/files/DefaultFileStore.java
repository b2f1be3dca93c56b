package de.torvatec.connected.lib.common.utils.files;

/**
 * Default {@link FileStore}.
 */
public class DefaultFileStore implements FileStore {
}
