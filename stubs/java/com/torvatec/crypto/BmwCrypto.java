// Stand-in for the maker's crypto library that decrypts the remote 360 camera packages (its package key goes to the backend).
package com.torvatec.crypto;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Package crypto of remote 360. prepare() creates a fresh AES-128 package key, which is handed to
 * the backend (Base64) with the request; the backend encrypts each camera package with it as
 * AES/CBC/PKCS5Padding, the 16-byte IV in front of the cipher text. Failures are thrown as
 * IllegalStateException.
 */
public class BmwCrypto {

    private static final int KEY_LENGTH = 16;
    private static final int IV_LENGTH = 16;

    private SecureRandom random;
    private byte[] packageKey;
    private String rvc;

    public void initialize() {
        random = new SecureRandom();
        packageKey = null;
    }

    public void prepare() {
        if (random == null) {
            throw new IllegalStateException("crypto not initialized");
        }
        packageKey = new byte[KEY_LENGTH];
        random.nextBytes(packageKey);
    }

    public void setEncryptedRvc(String rvc) {
        this.rvc = rvc;
    }

    public String getEncryptedPackageKey() {
        if (packageKey == null) {
            throw new IllegalStateException("no package key prepared");
        }
        return Base64.encodeToString(packageKey, Base64.NO_WRAP);
    }

    /**
     * Decrypts the file at encryptedPath into decryptedPath with the current package key.
     */
    public void decryptFile(String encryptedPath, String decryptedPath) {
        if (packageKey == null) {
            throw new IllegalStateException("no package key prepared");
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(new File(encryptedPath));
            byte[] iv = new byte[IV_LENGTH];
            int read = 0;
            while (read < IV_LENGTH) {
                int n = in.read(iv, read, IV_LENGTH - read);
                if (n < 0) {
                    throw new IllegalStateException("encrypted file too short: " + encryptedPath);
                }
                read += n;
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(packageKey, "AES"), new IvParameterSpec(iv));
            InputStream decrypted = new CipherInputStream(in, cipher);
            out = new FileOutputStream(new File(decryptedPath));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = decrypted.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | GeneralSecurityException e) {
            throw new IllegalStateException("could not decrypt " + encryptedPath + " for " + rvc, e);
        } finally {
            close(in);
            close(out);
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
                // nothing left to do
            }
        }
    }
}
