package de.torvatec.connected.lib.remote360.logic;

/**
 * Crypto steps of a remote 360 execution: key setup before the request and decryption of the
 * downloaded camera files.
 */
public interface CryptoLibrary {

    void initialize();

    void prepare();

    void setEncryptedRvc(String vin);

    String getEncryptedPackageKey();

    void decryptFile(String encryptedPath, String decryptedPath);
}
