/*
 * Thin adapter from CryptoLibrary to a BmwCrypto given at construction; it keeps no state beyond
 * that reference, so any call order or threading rule comes from BmwCrypto.
 */
package de.torvatec.connected.lib.remote360.logic;

import com.torvatec.crypto.BmwCrypto;

/**
 * CryptoLibrary backed by BmwCrypto; every call is passed on unchanged.
 */
public class DefaultCryptoLibrary implements CryptoLibrary {

    private final BmwCrypto crypto;

    /**
     * Not checked for null; a null crypto makes every method throw NullPointerException.
     */
    public DefaultCryptoLibrary(BmwCrypto crypto) {
        this.crypto = crypto;
    }

    @Override
    public void initialize() {
        crypto.initialize();
    }

    @Override
    public void prepare() {
        crypto.prepare();
    }

    @Override
    public void setEncryptedRvc(String vin) {
        crypto.setEncryptedRvc(vin);
    }

    @Override
    public String getEncryptedPackageKey() {
        return crypto.getEncryptedPackageKey();
    }

    @Override
    public void decryptFile(String encryptedPath, String decryptedPath) {
        crypto.decryptFile(encryptedPath, decryptedPath);
    }
}
